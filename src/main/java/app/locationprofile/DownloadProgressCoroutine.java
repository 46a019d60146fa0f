/*
 * Suspend lambda that receives each new downloaded-size value for a session. It records the value
 * as the session's completed count and reports an InProgress DownloadProgressState through
 * onItemUpdate. invoke copies the int into a new instance via create and runs invokeSuspend on
 * that copy, so each value is handled by its own instance.
 */
package app.locationprofile;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$2", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int downloadedSize;
    public final TransformationDataManager.TransformationDownloadSession downloadState;

    public DownloadProgressCoroutine(TransformationDataManager.TransformationDownloadSession downloadState, kotlin.coroutines.Continuation<? super DownloadProgressCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.downloadState = downloadState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int p1 = ((Number) o).intValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o1;
        return ((DownloadProgressCoroutine) (Object) create(p1, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
        DownloadProgressCoroutine download_progress_coroutine = new DownloadProgressCoroutine(this.downloadState, (kotlin.coroutines.Continuation) continuation);
        download_progress_coroutine.downloadedSize = ((Number) o).intValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) download_progress_coroutine;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        int p = this.downloadedSize;
        TransformationDataManager.TransformationDownloadSession transformationdownloadsession = this.downloadState;
        // The value is stored before reporting, so later started or failed updates, which read
        // getCompletedCount, carry this latest value.
        transformationdownloadsession.setCompletedCount(p);
        // The total is read from the session's retry count, which the started lambda fills with
        // the total size. For example, completed 3 with a retry count of 10 reports InProgress
        // with 3 of 10 and error None.
        transformationdownloadsession.getOnItemUpdate().invoke(new DownloadProgressState(DownloadProgressState.DownloadStatus.InProgress, p, transformationdownloadsession.getRetryCount()));
        return kotlin.Unit.INSTANCE;
    }
}

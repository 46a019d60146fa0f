/*
 * Suspend lambda that receives the total size when a session's download starts. It stores the
 * value with setRetryCount and emits an InProgress DownloadProgressState that pairs the session's
 * current completed count with the new total. Like the other session lambdas, invoke copies the
 * value into a fresh instance via create and runs that copy.
 */
package app.locationprofile;

/* compiled from: ProjectionEngineFilesDownloadManager.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$1", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadStartedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int totalSize;
    public final TransformationDataManager.TransformationDownloadSession downloadState;

    public DownloadStartedCoroutine(TransformationDataManager.TransformationDownloadSession downloadState, kotlin.coroutines.Continuation<? super DownloadStartedCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.downloadState = downloadState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int it = ((Number) o).intValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o1;
        return ((DownloadStartedCoroutine) (Object) create(it, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
        DownloadStartedCoroutine download_started_coroutine = new DownloadStartedCoroutine(this.downloadState, (kotlin.coroutines.Continuation) continuation);
        download_started_coroutine.totalSize = ((Number) o).intValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) download_started_coroutine;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        int it = this.totalSize;
        TransformationDataManager.TransformationDownloadSession transformationdownloadsession = this.downloadState;
        // The retry count is where the session keeps the total. The progress and failure lambdas
        // read it back as the totalSize of the states they send.
        transformationdownloadsession.setRetryCount(it);
        // The completed count is whatever was last stored. For example, completed 5 with a total
        // of 40 gives InProgress with 5 of 40 and error None.
        transformationdownloadsession.getOnItemUpdate().invoke(new DownloadProgressState(DownloadProgressState.DownloadStatus.InProgress, transformationdownloadsession.getCompletedCount(), it));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that receives a boolean failure flag for a transformation download session. When
 * the flag is true, it reads the status value of each file download, takes the first one that is
 * not None, cancels and deletes the session, and sends a Failed DownloadProgressState to the
 * session's onItemUpdate callback. When the flag is false, it does nothing. Each invoke builds a
 * fresh instance through create, so the flag lives in that copy and not in the shared instance.
 */
package app.locationprofile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/* compiled from: ProjectionEngineFilesDownloadManager.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$3", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadFailureCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean failed;
    public final TransformationDataManager.TransformationDownloadSession downloadState;

    public DownloadFailureCoroutine(TransformationDataManager.TransformationDownloadSession downloadState, kotlin.coroutines.Continuation<? super DownloadFailureCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.downloadState = downloadState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean p1 = (Boolean) o;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o1;
        return ((DownloadFailureCoroutine) (Object) create(p1, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
        DownloadFailureCoroutine download_failure_coroutine = new DownloadFailureCoroutine(this.downloadState, (kotlin.coroutines.Continuation) continuation);
        // Unboxes the argument into the copy's field; a null flag would throw at this point.
        download_failure_coroutine.failed = (Boolean) o;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) download_failure_coroutine;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        if (this.failed) {
            TransformationDataManager.TransformationDownloadSession session = this.downloadState;
            java.util.List downloads = session.getDownloads();
            // The list is sized to the number of downloads, or to 10 when that size is not known
            // up front.
            ArrayList errors = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(downloads, 10));
            for (TransformationDataManager.TransformationFileDownload download : (java.util.List<TransformationDataManager.TransformationFileDownload>) downloads) {
                errors.add((DownloadProgressState.DownloadError) download.getStatus().getValue());
            }
            // First error other than None; there must be one
            Iterator iterator = errors.iterator();
            DownloadProgressState.DownloadError error;
            do {
                if (!iterator.hasNext()) {
                    // If there are no downloads, or all of them report None, this throws before
                    // the session is cancelled or any update is sent.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                error = (DownloadProgressState.DownloadError) iterator.next();
            } while (error == DownloadProgressState.DownloadError.None);
            // Cleanup comes first, so listeners receive the Failed state only after
            // cancelAndDelete has run.
            session.cancelAndDelete();
            // The Failed state reuses the session's completed count as the downloaded size and its
            // retry count as the total, together with the error found above.
            session.getOnItemUpdate().invoke(new DownloadProgressState(DownloadProgressState.DownloadStatus.Failed, session.getCompletedCount(), session.getRetryCount(), error));
        }
        return kotlin.Unit.INSTANCE;
    }
}

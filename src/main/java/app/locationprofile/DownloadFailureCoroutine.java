package app.locationprofile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/* compiled from: ProjectionEngineFilesDownloadManager.kt */
@sd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$3", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadFailureCoroutine extends sd.i_2 implements yd.p_2 {
    // Whether the download reported failure. When it is false, the step does nothing.
    public boolean failed;
    public final TransformationDataManager.TransformationDownloadSession downloadState;

    public DownloadFailureCoroutine(TransformationDataManager.TransformationDownloadSession downloadState, qd.d_2<? super DownloadFailureCoroutine> continuation) {
        super(2, (qd.d_2) continuation);
        this.downloadState = downloadState;
    }

    @Override
    public final Object p(Object o, Object o1) {
        boolean p1 = (Boolean) o;
        qd.d_2 continuation = (qd.d_2) o1;
        return ((DownloadFailureCoroutine) (Object) u(p1, continuation)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object o, qd.d_2<?> continuation) {
        DownloadFailureCoroutine download_failure_coroutine = new DownloadFailureCoroutine(this.downloadState, (qd.d_2) continuation);
        download_failure_coroutine.failed = (Boolean) o;
        return (qd.d_2<od.q_2>) (qd.d_2) download_failure_coroutine;
    }

    @Override
    public final Object y(Object o) {
        rd.a_2 coroutinesingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(o);
        if (this.failed) {
            TransformationDataManager.TransformationDownloadSession session = this.downloadState;
            ArrayList downloads = session.downloads;
            // One entry per file download, in list order, each holding that download's current
            // status value.
            ArrayList errors = new ArrayList<>(pd.l_2.g1(10, downloads));
            for (TransformationDataManager.TransformationFileDownload download : (ArrayList<TransformationDataManager.TransformationFileDownload>) downloads) {
                errors.add((DownloadProgressState.DownloadError) download.status.getValue());
            }
            // First error other than None; there must be one
            Iterator iterator = errors.iterator();
            DownloadProgressState.DownloadError error;
            do {
                // If every entry is None this throws before any cancelling, so no Failed update is
                // sent.
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                error = (DownloadProgressState.DownloadError) iterator.next();
            } while (error == DownloadProgressState.DownloadError.None);
            // The session is cancelled and deleted before publishing, so observers see Failed only
            // after cleanup. The update carries the completed count, the retryCount total and the
            // first real error, e.g. InsufficientSpace.
            session.cancelAndDelete();
            session.onItemUpdate.j(new DownloadProgressState(DownloadProgressState.DownloadStatus.Failed, session.completedCount, session.retryCount, error));
        }
        return od.q_2.a;
    }
}

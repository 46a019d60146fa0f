package app.locationprofile;

/**
 * Handles each downloaded-size update for a session.
 */
@sd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$2", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressCoroutine extends sd.i_2 implements yd.p_2 {
    public int downloadedSize;
    public final TransformationDataManager.TransformationDownloadSession downloadState;

    public DownloadProgressCoroutine(TransformationDataManager.TransformationDownloadSession downloadState, qd.d_2<? super DownloadProgressCoroutine> continuation) {
        super(2, (qd.d_2) continuation);
        this.downloadState = downloadState;
    }

    @Override
    public final Object p(Object o, Object o1) {
        int p1 = ((Number) o).intValue();
        qd.d_2 continuation = (qd.d_2) o1;
        return ((DownloadProgressCoroutine) (Object) u(p1, continuation)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object o, qd.d_2<?> continuation) {
        DownloadProgressCoroutine download_progress_coroutine = new DownloadProgressCoroutine(this.downloadState, (qd.d_2) continuation);
        download_progress_coroutine.downloadedSize = ((Number) o).intValue();
        return (qd.d_2<od.q_2>) (qd.d_2) download_progress_coroutine;
    }

    // Never suspends. Records the size as completedCount and publishes InProgress with the
    // session's retryCount as the total, e.g. 60 after a start of 120 gives InProgress(60, 120).
    // If no start was seen, the total is whatever retryCount holds.
    @Override
    public final Object y(Object o) {
        rd.a_2 coroutinesingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(o);
        int p = this.downloadedSize;
        TransformationDataManager.TransformationDownloadSession transformationdownloadsession = this.downloadState;
        transformationdownloadsession.completedCount = p;
        transformationdownloadsession.onItemUpdate.j(new DownloadProgressState(DownloadProgressState.DownloadStatus.InProgress, p, transformationdownloadsession.retryCount));
        return od.q_2.a;
    }
}

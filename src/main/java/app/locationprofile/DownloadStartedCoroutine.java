package app.locationprofile;

/* compiled from: ProjectionEngineFilesDownloadManager.kt */
@sd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$1", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadStartedCoroutine extends sd.i_2 implements yd.p_2 {
    // Total size reported when a download starts. It is set only by u, on the fresh copy.
    public int totalSize;
    public final TransformationDataManager.TransformationDownloadSession downloadState;

    public DownloadStartedCoroutine(TransformationDataManager.TransformationDownloadSession downloadState, qd.d_2<? super DownloadStartedCoroutine> continuation) {
        super(2, (qd.d_2) continuation);
        this.downloadState = downloadState;
    }

    // Creates a fresh instance for the value and runs it at once.
    @Override
    public final Object p(Object o, Object o1) {
        int it = ((Number) o).intValue();
        qd.d_2 continuation = (qd.d_2) o1;
        return ((DownloadStartedCoroutine) (Object) u(it, continuation)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object o, qd.d_2<?> continuation) {
        DownloadStartedCoroutine download_started_coroutine = new DownloadStartedCoroutine(this.downloadState, (qd.d_2) continuation);
        download_started_coroutine.totalSize = ((Number) o).intValue();
        return (qd.d_2<od.q_2>) (qd.d_2) download_started_coroutine;
    }

    // Never suspends. Stores the total in the session's retryCount, which the progress step later
    // sends as the total. It then publishes InProgress with the current completedCount, e.g.
    // completedCount 0 and total 120 give InProgress(0, 120).
    @Override
    public final Object y(Object o) {
        rd.a_2 coroutinesingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(o);
        int it = this.totalSize;
        TransformationDataManager.TransformationDownloadSession transformationdownloadsession = this.downloadState;
        transformationdownloadsession.retryCount = it;
        transformationdownloadsession.onItemUpdate.j(new DownloadProgressState(DownloadProgressState.DownloadStatus.InProgress, transformationdownloadsession.completedCount, it));
        return od.q_2.a;
    }
}

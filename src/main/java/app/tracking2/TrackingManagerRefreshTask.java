package app.tracking2;

import com.esri.tracks.TrackingManager;

// Calls regenerateLines() for each emitted display range.
@sd.e_2(c = "com.esri.tracks.TrackingManager$5", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerRefreshTask extends sd.i_2 implements yd.p_2 {
    // Only the manager is kept between runs. The range that triggered a run is never stored.
    public final TrackingManager manager;

    public TrackingManagerRefreshTask(TrackingManager trackingManager, qd.d_2<? super TrackingManagerRefreshTask> continuation) {
        super(2, (qd.d_2) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object p(Object obj, Object continuation) {
        // The emitted range is cast and passed on, but nothing downstream reads it. Every emission
        // rebuilds the lines, whichever range it carries.
        return ((TrackingManagerRefreshTask) u((TracksDisplayRange) obj, (qd.d_2) continuation)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        return (qd.d_2<od.q_2>) (qd.d_2) new TrackingManagerRefreshTask(this.manager, (qd.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        TrackingManager.Companion companion = TrackingManager.Companion;
        this.manager.regenerateLines();
        return od.q_2.a;
    }
}

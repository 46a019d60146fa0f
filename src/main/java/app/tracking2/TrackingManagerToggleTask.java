package app.tracking2;

import com.esri.tracks.TrackingManager;

// Calls regenerateLines() for each emitted flag.
@sd.e_2(c = "com.esri.tracks.TrackingManager$6", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerToggleTask extends sd.i_2 implements yd.p_2 {
    public final TrackingManager manager;

    public TrackingManagerToggleTask(TrackingManager trackingManager, qd.d_2<? super TrackingManagerToggleTask> continuation) {
        super(2, (qd.d_2) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object p(Object obj, Object continuation) {
        // Unboxing throws if a null flag is ever emitted.
        boolean value = (Boolean) obj;
        qd.d_2 cont = (qd.d_2) continuation;
        return ((TrackingManagerToggleTask) u(value, cont)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        // Each emission gets a fresh instance that carries only the manager.
        return (qd.d_2<od.q_2>) (qd.d_2) new TrackingManagerToggleTask(this.manager, (qd.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        TrackingManager.Companion companion = TrackingManager.Companion;
        // The flag's value is never read. Both true and false rebuild the lines.
        this.manager.regenerateLines();
        return od.q_2.a;
    }
}

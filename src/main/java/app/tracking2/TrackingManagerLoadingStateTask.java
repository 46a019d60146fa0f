package app.tracking2;

import com.esri.tracks.TrackingManager;

@sd.e_2(c = "com.esri.tracks.TrackingManager$doLoad$3", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerLoadingStateTask extends sd.i_2 implements yd.p_2 {
    public boolean enabled;
    public final TrackingManager manager;

    public TrackingManagerLoadingStateTask(TrackingManager trackingManager, qd.d_2<? super TrackingManagerLoadingStateTask> continuation) {
        super(2, (qd.d_2) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object p(Object obj, Object continuation) {
        // Unboxing throws if a null flag is emitted.
        boolean value = (Boolean) obj;
        qd.d_2 cont = (qd.d_2) continuation;
        return ((TrackingManagerLoadingStateTask) u(value, cont)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        TrackingManagerLoadingStateTask trackingManagerLoadingStateTask = new TrackingManagerLoadingStateTask(this.manager, (qd.d_2) continuation);
        // The flag is captured at creation because the run below reads this field, not its own
        // argument.
        trackingManagerLoadingStateTask.enabled = (Boolean) obj;
        return (qd.d_2<od.q_2>) (qd.d_2) trackingManagerLoadingStateTask;
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        boolean enabled = this.enabled;
        // Each emission overwrites signedInState with the latest flag, without comparing it to the
        // previous value.
        this.manager.signedInState.setValue(enabled);
        return od.q_2.a;
    }
}

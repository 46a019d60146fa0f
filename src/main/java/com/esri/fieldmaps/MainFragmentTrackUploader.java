package com.esri.fieldmaps;

import app.map.TrackingState2;

/**
 * Shows the tracking-required dialog for the captured tracking state. Nothing is uploaded in this
 * body.
 */
@sd.e_2(c = "com.esri.fieldmaps.MainFragment$onCreateView$36$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class MainFragmentTrackUploader extends sd.i_2 implements yd.p_2 {
    public final TrackingState2 trackingState;
    public final MainFragment fragment;

    public MainFragmentTrackUploader(
            MainFragment mainFragment,
            TrackingState2 trackingState2,
            qd.d_2<? super MainFragmentTrackUploader> continuation) {
        super(2, (qd.d_2) continuation);
        this.fragment = mainFragment;
        this.trackingState = trackingState2;
    }

    @Override // yd.p_2
    public final Object p(Object obj, Object obj2) {
        return ((MainFragmentTrackUploader) (Object) u((kotlinx.coroutines.d0_2) obj, (qd.d_2)
                obj2)).y(od.q_2.a);
    }

    @Override // sd.i_2
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?>
            continuation) {
        // Each run gets a new instance holding the same fragment and tracking state.
        return (qd.d_2<od.q_2>) (qd.d_2) new MainFragmentTrackUploader(this.fragment, this.trackingState, (qd.d_2) continuation);
    }

    @Override // sd.i_2
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        // Nothing here suspends. The dialog is requested and the body returns at once.
        MainFragment.showTrackingRequiredDialog(this.fragment, this.trackingState);

        return od.q_2.a;
    }
}

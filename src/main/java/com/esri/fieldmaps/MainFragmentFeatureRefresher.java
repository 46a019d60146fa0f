package com.esri.fieldmaps;

/**
 * Returns the UI to the main fragment. Nothing else is done in this body.
 */
@sd.e_2(c = "com.esri.fieldmaps.MainFragment$onCreateView$37$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class MainFragmentFeatureRefresher extends sd.i_2 implements yd.p_2 {
    public final MainFragment fragment;

    public MainFragmentFeatureRefresher(MainFragment mainFragment, qd.d_2<? super MainFragmentFeatureRefresher> continuation) {
        super(2, (qd.d_2) continuation);
        this.fragment = mainFragment;
    }

    @Override // yd.p_2
    public final Object p(Object obj, Object obj2) {
        return ((MainFragmentFeatureRefresher) (Object) u((kotlinx.coroutines.d0_2) obj, (qd.d_2)
                obj2)).y(od.q_2.a);
    }

    @Override // sd.i_2
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?>
            continuation) {
        return (qd.d_2<od.q_2>) (qd.d_2) new MainFragmentFeatureRefresher(this.fragment, (qd.d_2) continuation);
    }

    @Override // sd.i_2
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;

        androidx.activity.k_2.N(obj);
        MainFragment.Companion companion = MainFragment.Companion;
        // Nothing here suspends. The pop is requested and the body returns at once.
        this.fragment.popToMainFragment();
        return od.q_2.a;
    }
}

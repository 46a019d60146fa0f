package com.esri.fieldmaps;

/**
 * Maps each incoming boolean to its negation. The value is carried in a new instance per call.
 */
@sd.e_2(c = "com.esri.fieldmaps.MainViewModel$setAutoPanModeToRecenter$3", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoPanRecenterFlow extends sd.i_2 implements yd.p_2 {
    public boolean value;

    public AutoPanRecenterFlow(qd.d_2<? super AutoPanRecenterFlow> continuation) {
        super(2, (qd.d_2) continuation);
    }

    @Override // yd.p_2
    public final Object p(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((AutoPanRecenterFlow) (Object) u(Boolean.valueOf(booleanValue), (qd.d_2) obj2)).y(od.q_2.a);
    }

    @Override // sd.i_2
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        AutoPanRecenterFlow autoPanRecenterFlow = new AutoPanRecenterFlow((qd.d_2) continuation);
        // The flag is copied into the new instance, which the body reads.
        autoPanRecenterFlow.value = ((Boolean) obj).booleanValue();
        return (qd.d_2<od.q_2>) (qd.d_2) autoPanRecenterFlow;
    }

    @Override // sd.i_2
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);

        // Returns the inverse value: true gives false and false gives true.
        return !value;
    }
}

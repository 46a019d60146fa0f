/*
 * Suspend function of two arguments that takes a Boolean and completes at once with its negation,
 * so true yields false and false yields true; it never suspends.
 */
package com.esri.fieldmaps;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$setAutoPanModeToRecenter$3", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoPanRecenterFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean value;

    public AutoPanRecenterFlow(kotlin.coroutines.Continuation<? super AutoPanRecenterFlow> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // yd.p_2
    public final Object invoke(Object obj, Object obj2) {
        // A null first argument fails here with NullPointerException when it is unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Each call builds a fresh instance through create, so runs share no state, and then runs
        // the body with Unit as the resume value.
        return ((AutoPanRecenterFlow) (Object) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // sd.i_2
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        AutoPanRecenterFlow autoPanRecenterFlow = new AutoPanRecenterFlow((kotlin.coroutines.Continuation) continuation);
        // The flag is stored on the new instance because invokeSuspend reads it from the field,
        // not from a parameter.
        autoPanRecenterFlow.value = ((Boolean) obj).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) autoPanRecenterFlow;
    }

    @Override // sd.i_2
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        // Example: a stored value of true is returned as Boolean false.
        return !value;
    }
}

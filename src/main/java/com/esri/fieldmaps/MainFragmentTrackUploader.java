/*
 * Suspend block that asks the held MainFragment to show its tracking-required dialog for the given
 * TrackingState2 and then returns. It never suspends, so the dialog call runs on whatever
 * dispatcher the launching scope uses.
 */
package com.esri.fieldmaps;

import app.map.TrackingState2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.MainFragment$onCreateView$36$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class MainFragmentTrackUploader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TrackingState2 trackingState;
    public final MainFragment fragment;

    public MainFragmentTrackUploader(
            MainFragment mainFragment,
            TrackingState2 trackingState2,
            kotlin.coroutines.Continuation<? super MainFragmentTrackUploader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = mainFragment;
        this.trackingState = trackingState2;
    }

    @Override // yd.p_2
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a new instance through create and runs it with Unit, so launching the
        // same object more than once never shares state between runs.
        return ((MainFragmentTrackUploader) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation)
                obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // sd.i_2
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?>
            continuation) {
        // Both captured values are carried into the copy by reference; the scope argument is not
        // kept.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MainFragmentTrackUploader(this.fragment, this.trackingState, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // sd.i_2
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown here, before the dialog is requested.
        kotlin.ResultKt.throwOnFailure(obj);
        MainFragment.showTrackingRequiredDialog(this.fragment, this.trackingState);

        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Suspend block, run with a coroutine scope as receiver, that calls popToMainFragment on the held
 * MainFragment and then finishes without suspending.
 */
package com.esri.fieldmaps;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.MainFragment$onCreateView$37$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class MainFragmentFeatureRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public MainFragmentFeatureRefresher(MainFragment mainFragment, kotlin.coroutines.Continuation<? super MainFragmentFeatureRefresher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = mainFragment;
    }

    @Override // yd.p_2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke goes through create, so every run gets a new instance carrying the same
        // fragment, and it starts the body with Unit as the resume value.
        return ((MainFragmentFeatureRefresher) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation)
                obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // sd.i_2
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?>
            continuation) {
        // The copy keeps the fragment reference; the scope argument is dropped because the body
        // never reads it.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MainFragmentFeatureRefresher(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // sd.i_2
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume value is rethrown here, so popToMainFragment runs only on a normal
        // start.
        kotlin.ResultKt.throwOnFailure(obj);
        MainFragment.Companion companion = MainFragment.Companion;
        this.fragment.popToMainFragment();
        return kotlin.Unit.INSTANCE;
    }
}

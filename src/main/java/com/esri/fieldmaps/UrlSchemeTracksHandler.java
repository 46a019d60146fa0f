/*
 * Suspend function whose only argument is its continuation; it asks the held PortalView to launch
 * the held Intent and completes without suspending.
 */
package com.esri.fieldmaps;

import android.content.Intent;

import app.map.support.PortalView;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.StartViewModel$handleUrlSchemeTracks$3$1", f = "StartViewModel.kt", l = {}, m = "invokeSuspend")
public final class UrlSchemeTracksHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final PortalView portalView;
    public final Intent intent;

    public UrlSchemeTracksHandler(
            PortalView portalView,
            Intent intent,
            kotlin.coroutines.Continuation<? super UrlSchemeTracksHandler> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.portalView = portalView;
        this.intent = intent;
    }

    @Override // yd.l_2
    public final Object invoke(Object obj) {
        // invoke treats its single argument as the continuation, creates a fresh copy carrying the
        // same portal view and intent, and runs it with Unit.
        return ((UrlSchemeTracksHandler) (Object) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // sd.i_2
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        // Only the continuation differs between copies; the view and intent are shared by
        // reference.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UrlSchemeTracksHandler(this.portalView, this.intent, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // sd.i_2
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so launchIntent is not called in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.portalView.launchIntent(this.intent);

        return kotlin.Unit.INSTANCE;
    }
}

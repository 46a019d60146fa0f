/*
 * One-shot suspend block that takes only a continuation and passes the captured Intent to
 * PortalView.launchIntent. invoke creates a fresh copy bound to the given continuation and runs it
 * at once. The body never suspends, so it returns Unit within that call unless launchIntent
 * throws.
 */
package com.esri.fieldmaps;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.map.support.PortalView;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel$handleUrlSchemeTracks$2$1", f = "StartViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleUrlSchemeTracksContinuation extends SuspendLambda implements Function1<Object, Object> {
   public final PortalView handler;
   public final Intent intent;

   public HandleUrlSchemeTracksContinuation(PortalView handler, Intent intent, Continuation<? super HandleUrlSchemeTracksContinuation> completion) {
      super(1, (Continuation)completion);
      this.handler = handler;
      this.intent = intent;
   }

   @Override
   public final Object invoke(Object p1) {
      // Runs a new copy, not this instance, so the same block can be invoked more than once.
      return ((HandleUrlSchemeTracksContinuation)(Object)this.create((Continuation)p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      // The copy carries over only handler and intent.
      return (Continuation<Unit>)(Continuation)new HandleUrlSchemeTracksContinuation(this.handler, this.intent, (Continuation)completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed previous result is rethrown before the intent is launched.
      kotlin.ResultKt.throwOnFailure($result);
      this.handler.launchIntent(this.intent);
      return Unit.INSTANCE;
   }
}

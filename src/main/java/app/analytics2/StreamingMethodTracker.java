/*
 * Coroutine body of two arguments that logs the streaming-method-changed analytics event each time
 * it runs. A call builds a fresh instance tied to the passed continuation and runs its body at
 * once. The body never suspends, so it returns Unit straight away.
 */
package app.analytics2;

import app.maptools.AnalyticsEvents;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.fieldmaps.analytics.UserSettingsKt$setupAnalyticsMonitoring$5", f = "UserSettings.kt", l = {}, m = "invokeSuspend")
public final class StreamingMethodTracker extends SuspendLambda implements Function2<Object, Object, Object> {

    public StreamingMethodTracker(Continuation<? super StreamingMethodTracker> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the second argument, the continuation, is used; because Unit is fed in as the
        // result, each call logs exactly one event.
        return new StreamingMethodTracker((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreamingMethodTracker((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed result, so no event is logged then.
        ResultKt.throwOnFailure(obj);
        AnalyticsEvents.StreamingMethodChanged.track();
        return Unit.INSTANCE;
    }
}

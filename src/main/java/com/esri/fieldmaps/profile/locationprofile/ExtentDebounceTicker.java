/*
 * Runs one debounce tick: if a change has been flagged since the last tick, it runs the
 * debouncer's settle action and then clears the flag. The `changed` flag and the `onSettled`
 * action live on the shared ViewpointDebouncer, which sets the flag elsewhere; this step only
 * reads and resets it. `invoke` builds a fresh instance through `create` and runs it to completion
 * without ever suspending.
 */
package com.esri.fieldmaps.profile.locationprofile;


import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Ticker step of the debounced viewpoint listener: runs the listener's update action
 * if an update is pending.
 */
@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment$DebouncedViewpointChangedListener$ticker$1", f = "ExtentPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class ExtentDebounceTicker extends SuspendLambda implements Function2<Object, Object, Object> {
    // Debouncer whose changed flag this step reads and resets and whose onSettled action it runs;
    // create passes it on to each new instance.
    public final ExtentPickerFragment.ViewpointDebouncer listener;

    public ExtentDebounceTicker(ExtentPickerFragment.ViewpointDebouncer debouncedListener, Continuation<? super ExtentDebounceTicker> continuation) {
        super(2, (Continuation) continuation);
        this.listener = debouncedListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Unit argument is only cast and then dropped; create carries over nothing but the
        // listener.
        return ((ExtentDebounceTicker) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExtentDebounceTicker(this.listener, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag is cleared only after onSettled returns, so if the action throws, the flag
        // stays set; ticks with no new change do nothing.
        if (listener.changed) {
            listener.onSettled.invoke();
            listener.changed = false;
        }
        return Unit.INSTANCE;
    }
}

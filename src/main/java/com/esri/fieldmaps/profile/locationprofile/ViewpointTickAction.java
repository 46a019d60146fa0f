package com.esri.fieldmaps.profile.locationprofile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One tick of the extent picker's viewpoint debouncer: when the viewpoint changed since the last
 * tick, the flag is cleared and the debouncer's onSettled runs, so a burst of viewpoint events
 * gives one extent update once the map has been still for a tick.
 */
public final class ViewpointTickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExtentPickerFragment.ViewpointDebouncer debouncer;

    public ViewpointTickAction(ExtentPickerFragment.ViewpointDebouncer debouncer, Continuation<? super ViewpointTickAction> continuation) {
        super(2, (Continuation) continuation);
        this.debouncer = debouncer;
    }

    @Override
    public final Object invoke(Object tick, Object continuation) {
        return ((ViewpointTickAction) (Object) create(tick, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ViewpointTickAction(debouncer, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (debouncer.changed) {
            debouncer.changed = false;
            debouncer.onSettled.invoke();
        }
        return Unit.INSTANCE;
    }
}

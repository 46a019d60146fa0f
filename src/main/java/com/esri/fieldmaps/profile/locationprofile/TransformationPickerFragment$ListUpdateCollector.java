/*
 * Collector lambda that hands each emitted transformations list to the adapter. The fragment
 * builds one template instance with a null continuation. Each emission goes through invoke, which
 * calls create to make a new instance holding the list in items, and invokeSuspend then submits
 * it. The body never suspends, so each emission completes in one step.
 */
package com.esri.fieldmaps.profile.locationprofile;


import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;

/**
 * A collector that passes the new transformations list to the {@link #$adapter}
 * on each update.
 */
@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment$onCreateView$2", f = "TransformationPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class TransformationPickerFragment$ListUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // List emitted for this run, set only by create; on the template instance it stays null.
    public Object items;
    public final TransformationPickerFragment.TransformationAdapter $adapter;

    public TransformationPickerFragment$ListUpdateCollector(TransformationPickerFragment.TransformationAdapter transformationAdapter, Continuation<? super TransformationPickerFragment$ListUpdateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.$adapter = transformationAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to List, so any other value fails with ClassCastException.
        return ((TransformationPickerFragment$ListUpdateCollector) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object items, Continuation<?> continuation) {
        TransformationPickerFragment$ListUpdateCollector collector = new TransformationPickerFragment$ListUpdateCollector(this.$adapter, (Continuation) continuation);
        collector.items = items;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        // ListAdapter.submitList diffs the new list against the current one and dispatches the
        // changes; a null list clears the displayed items.
        this.$adapter.submitList(list);
        return Unit.INSTANCE;
    }
}

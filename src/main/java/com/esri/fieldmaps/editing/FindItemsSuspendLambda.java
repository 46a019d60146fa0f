/*
 * Flattens a list of sections into one list, putting each section's header ahead of that section's
 * items, as the body of a coroutine. invoke builds a fresh copy through create and runs
 * invokeSuspend on that copy. Every copy shares the same captured items list. The body has no
 * suspension point, so it returns the finished list directly.
 */
package com.esri.fieldmaps.editing;


import app.editing.Section;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureTemplatePickerFragment$TemplatesAdapter$findItems$2",
    f = "FeatureTemplatePickerFragment.kt", l = {}, m = "invokeSuspend")
public final class FindItemsSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<Object>>, Object> {
    // Sections to flatten. They are captured at construction and passed to every copy that create
    // makes, so each run reads the same list.
    public final List<Section> items;

    public FindItemsSuspendLambda(final List<Section> items, final Continuation<? super FindItemsSuspendLambda> completion) {
        // Arity 2 matches the two arguments of Function2: the coroutine scope and the
        // continuation.
        super(2, (Continuation) completion);
        this.items = items;
    }

    @Override public Object invoke(final CoroutineScope coroutineScope,
            final Continuation<? super List<Object>> continuation) {
        // create ignores the scope argument. The copy is then started with the unit value as its
        // result, so throwOnFailure in invokeSuspend has no failure to rethrow on this path.
        return ((FindItemsSuspendLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Continuation<Unit> create(final Object value,
            final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FindItemsSuspendLambda(items,
                (Continuation<? super FindItemsSuspendLambda>) completion);
    }

    @Override public Object invokeSuspend(final Object result) {
        final Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure. Otherwise the loop below runs once
        // and the list is returned without suspending.
        kotlin.ResultKt.throwOnFailure(result);
        // Example: sections [a, b | H1] and [c | H2] give [H1, a, b, H2, c]. An empty items list
        // gives an empty result.
        ArrayList<Object> list = new ArrayList<>();
        for (Section section : items) {
            // Each section contributes its header followed by its items.
            Collection header = (Collection) AppUtils.singletonList2(section.header);
            // plus builds a new list of the header followed by the section's items, and addAll
            // appends it to the result. Sections therefore appear in their original order, each as
            // one header-then-items block.
            CollectionsKt.addAll(list, CollectionsKt.plus(header, (Iterable) section.items));
        }
        return list;
    }
}

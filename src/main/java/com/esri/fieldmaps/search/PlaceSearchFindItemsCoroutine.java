/*
 * Flattens a list of search sections into one list in which each section's header comes right
 * before that section's items, as a coroutine body that finishes without ever suspending. invoke
 * makes a fresh instance through create, carrying the same section list, and runs its body with
 * Unit as the resume value.
 */
package com.esri.fieldmaps.search;


import app.placesearch.SearchSection;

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

@DebugMetadata(c = "com.esri.fieldmaps.search.PlaceSearchFragment$PlaceSearchAdapter$findItems$2", f = "PlaceSearchFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: PlaceSearchFragment.kt */
public final class PlaceSearchFindItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Sections captured at construction; create hands this same reference to each new instance.
    public final List<SearchSection> $items;

    public PlaceSearchFindItemsCoroutine(List<SearchSection> list, Continuation<? super PlaceSearchFindItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        $items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaceSearchFindItemsCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PlaceSearchFindItemsCoroutine($items, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed result; invoke passes Unit here.
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable $this$flatMap$iv = $items;
        Collection destination$iv$iv = new ArrayList();
        // Example: sections (hA: a1, a2) and (hB: no items) give [hA, a1, a2, hB]. A section with
        // no items still adds its header, and an empty section list gives an empty list.
        for (Object element$iv$iv : $this$flatMap$iv) {
            // Each section contributes its header followed by its items.
            Iterable list$iv$iv = CollectionsKt.plus((Collection) kotlin.collections.CollectionsKt.listOf(((SearchSection) element$iv$iv).header), (Iterable) ((SearchSection) element$iv$iv).items);
            CollectionsKt.addAll(destination$iv$iv, list$iv$iv);
        }
        return (List) destination$iv$iv;
    }
}

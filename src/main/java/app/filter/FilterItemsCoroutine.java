/*
 * Computes the filtered item list for the value picker from the view model's search text and its
 * full item list. The search text is trimmed first, and null or blank text returns allItems
 * unchanged. Otherwise an analytics event is tracked the first time, guarded by the view model's
 * dirty flag. The items are then scanned for values whose label contains the text, ignoring case,
 * and a section title is kept only when values under it match. The first surviving title is
 * rebuilt with false as its second argument.
 */
package app.filter;

import java.util.ArrayList;
import java.util.List;

import app.dialog.host.TitledItem;
import app.maptools.AnalyticsEvents;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerViewModel$filterItems$2", f = "LayerFilterValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterItemsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LayerFilterValuePickerViewModel owner;

    public FilterItemsCoroutine(LayerFilterValuePickerViewModel layerFilterValuePickerViewModel, kotlin.coroutines.Continuation<? super FilterItemsCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = layerFilterValuePickerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and continuation and runs its body at once,
        // with Unit as the starting result.
        return ((FilterItemsCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FilterItemsCoroutine(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        LayerFilterValuePickerViewModel layerFilterValuePickerViewModel = this.owner;
        String str2 = layerFilterValuePickerViewModel.searchText.getValue();
        TitledItem titledItem = null;
        CharSequence str;
        if (str2 != null) {
            str = kotlin.text.StringsKt.trim(str2).toString();
        } else {
            str = null;
        }
        // Example: search text "   " trims to empty, so allItems is returned as it is and no
        // analytics event is tracked.
        if (str == null || str.length() == 0) {
            return layerFilterValuePickerViewModel.allItems.getValue();
        }
        // The dirty flag limits the text-entered event to one tracking. Nothing in this body
        // resets the flag.
        if (!layerFilterValuePickerViewModel.dirty) {
            AnalyticsEvents.FilterTextEntered.track();
            layerFilterValuePickerViewModel.dirty = true;
        }
        List arrayList2 = new ArrayList<>();
        List<? extends Object> list2 = layerFilterValuePickerViewModel.allItems.getValue();
        if (list2 != null) {
            // Walks the items backwards and prepends matches, so a title is kept only above matching values
            for (Object obj2 : kotlin.collections.CollectionsKt.reversed((Iterable) list2)) {
                boolean z;
                if (obj2 instanceof FilterValueViewModel) {
                    // noValueItem is always left out of results. Any other value must have a label
                    // containing the trimmed text, case-insensitive, so "oak" matches "Red Oak".
                    z = !kotlin.jvm.internal.Intrinsics.areEqual(obj2, layerFilterValuePickerViewModel.noValueItem) && kotlin.text.StringsKt.contains(((FilterValueViewModel) obj2).filterValue.label, str, true);
                } else {
                    // A title is kept only when the list built so far begins with a value.
                    // Example: [Title A, x1, Title B, y1] with only x1 matching gives nothing for
                    // y1. Title B meets an empty list and is dropped. x1 gives [x1], and Title A
                    // then gives [Title A, x1].
                    z = obj2 instanceof TitledItem && arrayList2.size() > 0 && !(arrayList2.get(0) instanceof TitledItem);
                }
                if (z) {
                    // Prepending while walking backwards puts the kept items back in their
                    // original order.
                    arrayList2.add(0, obj2);
                }
            }
        }
        Object obj4 = kotlin.collections.CollectionsKt.firstOrNull(arrayList2);
        // Only the first item, when it is a title, is replaced. Later titles keep their original
        // instances.
        if (obj4 instanceof TitledItem) {
            titledItem = (TitledItem) obj4;
        }
        if (titledItem != null) {
            arrayList2.set(0, new TitledItem(titledItem.title, false));
        }
        return arrayList2;
    }
}

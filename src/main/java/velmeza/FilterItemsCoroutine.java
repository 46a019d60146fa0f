/*
 * Filters the view model's list by its current filter text, in one call that never suspends. A
 * null or empty filter returns the list unchanged. Otherwise the source is the selected items when
 * there are any, or else all items. That source is narrowed to RelatedFeatureViewModel entries
 * whose title contains the text.
 */
package velmeza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$filteredItems$1$filterItems$2", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: PopupValuePickerViewModel.kt */
public final class FilterItemsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<?>>, Object> {
    public final PopupValuePickerViewModel viewModel;

    public FilterItemsCoroutine(PopupValuePickerViewModel popupValuePickerViewModel, Continuation<? super FilterItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = popupValuePickerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        String str = (String) this.viewModel.filter.getValue();
        // With no filter text the full list is returned as is, including entries of other types.
        // The result is null if items holds no value.
        if (str == null || str.length() == 0) {
            return this.viewModel.items.getValue();
        }
        List collection = this.viewModel.selectedItems;
        // A non-empty selection takes precedence over items as the source to search; an empty
        // selection falls back to all items.
        Iterable iterable = collection.isEmpty() ^ true ? collection : null;
        if (iterable == null) {
            iterable = (List) this.viewModel.items.getValue();
        }
        if (iterable != null) {
            Iterable<Object> iterable2 = iterable;
            Collection arrayList = new ArrayList();
            // Drops entries of every other type, so a filtered result holds only related-feature
            // rows.
            for (Object next : iterable2) {
                if (next instanceof RelatedFeatureViewModel) {
                    arrayList.add(next);
                }
            }
            List<RelatedFeatureViewModel> list = (List) arrayList;
            Collection arrayList2 = new ArrayList();
            // Example: the filter "ab" with titles "Abc" and "xyz" keeps only "Abc".
            for (RelatedFeatureViewModel relatedFeatureViewModel : list) {
                // Keeps items whose title matches the filter text, ignoring case.
                if (!kotlin.text.StringsKt.contains(relatedFeatureViewModel.title, str, true)) {
                    relatedFeatureViewModel = null;
                }
                if (relatedFeatureViewModel != null) {
                    arrayList2.add(relatedFeatureViewModel);
                }
            }
            return (List) arrayList2;
        }
        // Reached only when the chosen source has no value.
        return null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FilterItemsCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<?>> continuation) {
        return ((FilterItemsCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

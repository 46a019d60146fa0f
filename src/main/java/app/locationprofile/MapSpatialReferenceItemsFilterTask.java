/*
 * Coroutine body that filters a map picker view model's geographic and projected items by the
 * current filterText and joins them into one sectioned list. Each invocation gets a fresh instance
 * from create, and invokeSuspend runs straight through without suspending. An item matches when
 * the text is null or empty, or when its name or wkid string contains the text, ignoring case.
 */
package app.locationprofile;

import java.util.ArrayList;
import java.util.Collection;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.MapSpatialReferencePickerViewModel$listItems$1$filterListItems$2", f = "MapSpatialReferencePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapSpatialReferenceItemsFilterTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source of the filter text, both item lists and both section headers. It is read only when
    // invokeSuspend runs, so a later change affects only the next run.
    public final MapSpatialReferencePickerViewModel viewModel;

    public MapSpatialReferenceItemsFilterTask(MapSpatialReferencePickerViewModel viewModel, Continuation<? super MapSpatialReferenceItemsFilterTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((MapSpatialReferenceItemsFilterTask) (Object) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MapSpatialReferenceItemsFilterTask(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Read once so that both sections are filtered against the same text.
        String str = viewModel.filterText.getValue();
        ArrayList arrayList = new ArrayList();
        for (Object element : viewModel.geographicItems) {
            String term = str;
            SpatialReferenceItemViewModel item = (SpatialReferenceItemViewModel) element;
            // With text "43", a geographic item with wkid "4326" matches through the wkid check
            // even if its name lacks those digits.
            if ((term == null || term.length() == 0) || StringsKt.contains(item.name, term, true) || StringsKt.contains(item.wkid, term, true)) {
                arrayList.add(element);
            }
        }
        ArrayList projectedSpatialReferenceItems = new ArrayList();
        ArrayList projectedArrayList = viewModel.projectedItems;
        for (Object element : projectedArrayList) {
            String term = str;
            SpatialReferenceItemViewModel item = (SpatialReferenceItemViewModel) element;
            if ((term == null || term.length() == 0) || StringsKt.contains(item.name, term, true) || StringsKt.contains(item.wkid, term, true)) {
                projectedSpatialReferenceItems.add(element);
            }
        }
        // each section's header is only added when the section has matches
        java.util.List geographicSection = CollectionsKt.plus((Collection) AppUtils.listOfNotNull(!arrayList.isEmpty() ? viewModel.geographicHeader : null), (Iterable) arrayList);
        // The final order is geographic header, geographic matches, projected header, projected
        // matches. Text "4326" that matches one geographic item and no projected ones gives a
        // two-element list: the geographic header and that item.
        return CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) geographicSection, (Iterable) AppUtils.listOfNotNull(!projectedSpatialReferenceItems.isEmpty() ? viewModel.projectedHeader : null)), (Iterable) projectedSpatialReferenceItems);
    }
}

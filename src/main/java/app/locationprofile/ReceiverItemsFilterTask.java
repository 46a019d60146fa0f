/*
 * Coroutine body that filters a receiver picker view model's flat items list by its current
 * filterText. It returns the matches in their original order, with no section headers. Each
 * invocation gets a new instance from create, and invokeSuspend completes without suspending.
 */
package app.locationprofile;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ReceiverSpatialReferencePickerViewModel$listItems$1$filterListItems$2", f = "ReceiverSpatialReferencePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReceiverItemsFilterTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies items and filterText, both read only when invokeSuspend runs.
    public final ReceiverSpatialReferencePickerViewModel viewModel;

    public ReceiverItemsFilterTask(ReceiverSpatialReferencePickerViewModel viewModel, Continuation<? super ReceiverItemsFilterTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((ReceiverItemsFilterTask) (Object) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReceiverItemsFilterTask(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String str = viewModel.filterText.getValue();
        ArrayList arrayList = new ArrayList();
        for (Object element : viewModel.items) {
            String text = str;
            SpatialReferenceItemViewModel item = (SpatialReferenceItemViewModel) element;
            // Null or empty text keeps every item; otherwise the name or the wkid string must
            // contain the text, ignoring case. With text "wgs", an item named "WGS 1984" is kept.
            if ((text == null || text.length() == 0) || StringsKt.contains(item.name, text, true) || StringsKt.contains(item.wkid, text, true)) {
                arrayList.add(element);
            }
        }
        // Empty when nothing matches; no placeholder entry is added.
        return arrayList;
    }
}

/*
 * Coroutine body that posts the chosen item's template, as a selected value, to the view model's
 * pending-selection event. The view model and item are captured when it is built. create copies
 * them into a fresh instance, and invoke runs that copy at once with Unit. No step suspends, so
 * the whole body completes in a single call.
 */
package velmeza;

import app.dialog.host.EventKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$createPopupValueListItem$1$1", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: PopupValuePickerViewModel.kt */
public final class CreateListItemCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Source of the template that is posted as the selection.
    public final RelatedFeatureViewModel item;
    public final PopupValuePickerViewModel viewModel;

    public CreateListItemCoroutine(PopupValuePickerViewModel popupValuePickerViewModel, RelatedFeatureViewModel relatedFeatureViewModel, Continuation<? super CreateListItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = popupValuePickerViewModel;
        this.item = relatedFeatureViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspension marker is fetched but never used, because nothing below suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so no event is posted in that
        // case.
        ResultKt.throwOnFailure(obj);
        EventKt.postEvent(this.viewModel.pendingSelection, new ValueSelection.SelectedValue(this.item.template));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CreateListItemCoroutine(this.viewModel, this.item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CreateListItemCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Turns the button chosen in a dialog into an averaging action on the edit view model. The
 * positive button launches a coroutine that stops averaging, and every other button only sets the
 * pending stop-averaging flag back to false.
 */
package app.editing;

import app.dialog.ButtonType;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("Convert2Lambda")
public final class ConfirmationResultHandler extends Lambda
    implements Function1 {

    public final EditFeatureViewModel viewModel;

    public ConfirmationResultHandler(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        ButtonType type = (ButtonType) p1;
        Intrinsics.checkNotNullParameter(type, "type");
        EditFeatureViewModel viewModel = this.viewModel;
        if (Intrinsics.areEqual(type, ButtonType.Positive)) {
            // EmptyCoroutineContext adds nothing to the scope, so the coroutine runs on the view
            // model scope's own dispatcher.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StopAveragingCoroutine(viewModel, null));
        } else {
            // Negative, cancel and any other type take this branch, so isAveraging is left
            // unchanged here.
            viewModel.stopAveragingPending.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles a button press on the confirmation dialog. The positive button launches
 * ConfirmActionCoroutine in the view model scope. Any other button passes false to
 * confirmDialogVisible and starts nothing.
 */
package app.editing;

import app.dialog.ButtonType;

public final class PositiveConfirmHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditFeatureViewModel viewModel;

    public PositiveConfirmHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ButtonType buttonType = (ButtonType) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonType, "type");
        ButtonType buttonType2 = ButtonType.Positive;
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        if (buttonType == buttonType2) {
            // The launched job is not stored, so nothing here can cancel it; it ends with its own
            // work or when the view model scope is cleared.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(editFeatureViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfirmActionCoroutine(editFeatureViewModel, null));
        } else {
            editFeatureViewModel.confirmDialogVisible.k(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}

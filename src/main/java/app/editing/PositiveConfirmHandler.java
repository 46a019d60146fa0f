package app.editing;

import app.dialog.ButtonType;

/**
 * Handles confirm-dialog button presses.
 */
public final class PositiveConfirmHandler extends zd.k_2 implements yd.l_2 {
    public final EditFeatureViewModel viewModel;

    public PositiveConfirmHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object j(Object obj) {
        ButtonType buttonType = (ButtonType) obj;
        zd.j_2.e(buttonType, "type");
        ButtonType buttonType2 = ButtonType.Positive;
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // Only the Positive button launches ConfirmActionCoroutine. Every other button just hides
        // the dialog.
        if (buttonType == buttonType2) {
            aa.j_2.k(ra.a_2.S(editFeatureViewModel), null, null, new ConfirmActionCoroutine(editFeatureViewModel, null), 3);
        } else {
            editFeatureViewModel.confirmDialogVisible.k(Boolean.FALSE);
        }
        return od.q_2.a;
    }
}

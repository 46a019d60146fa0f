package app.editing;

/**
 * Recomputes the save button colour whenever either observed Boolean source changes.
 */
public final class ToggleObserver implements androidx.lifecycle.i0 {
    public final androidx.lifecycle.f0_2 mediator;
    public final EditFeatureViewModel viewModel;
    public final int mode;

    public ToggleObserver(androidx.lifecycle.f0_2 mediator, EditFeatureViewModel editFeatureViewModel, int mode) {
        this.mode = mode;
        this.mediator = mediator;
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final void i(Object obj) {
        // Both modes behave identically. The emitted Boolean is ignored, and the colour is derived
        // from the view model.
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                zd.j_2.e(this.mediator, "$this_apply");
                zd.j_2.e(this.viewModel, "this$0");
                this.mediator.k(EditFeatureViewModel.getSaveButtonColor(this.viewModel));
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                zd.j_2.e(this.mediator, "$this_apply");
                zd.j_2.e(this.viewModel, "this$0");
                this.mediator.k(EditFeatureViewModel.getSaveButtonColor(this.viewModel));
                return;
        }
    }
}

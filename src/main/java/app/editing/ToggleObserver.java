/*
 * Recomputes the save button color whenever an observed Boolean changes and writes it into the
 * mediator. The Boolean value itself is ignored.
 */
package app.editing;

public final class ToggleObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;
    public final EditFeatureViewModel viewModel;
    public final int mode;

    /**
     * mode only picks a switch branch. Every value, including values other than 0, ends in the
     * same getSaveButtonColor call, so it does not change the result.
     */
    public ToggleObserver(androidx.lifecycle.MediatorLiveData mediator, EditFeatureViewModel editFeatureViewModel, int mode) {
        this.mode = mode;
        this.mediator = mediator;
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mediator, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                this.mediator.setValue(EditFeatureViewModel.getSaveButtonColor(this.viewModel));
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.mediator, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                this.mediator.setValue(EditFeatureViewModel.getSaveButtonColor(this.viewModel));
                return;
        }
    }
}

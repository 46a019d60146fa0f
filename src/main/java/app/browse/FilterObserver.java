/*
 * Keeps a MediatorLiveData in step with a BrowseViewModel whenever an observed Boolean source
 * changes. The constructor used fixes the behaviour. Passing the mediator first gives kind 0,
 * which stores the view model's no-connection message. Passing the view model first gives kind 1,
 * which hands both to the view model's filter-state update. The Boolean itself is never read.
 */
package app.browse;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FilterObserver implements Observer {
    // Selects which of the merged observer bodies this instance runs.
    public final int kind;
    public final BrowseViewModel viewModel;
    public final MediatorLiveData mediator;

    public FilterObserver(MediatorLiveData mediator, BrowseViewModel viewModel) {
        this.kind = 0;
        this.mediator = mediator;
        this.viewModel = viewModel;
    }

    public FilterObserver(BrowseViewModel viewModel, MediatorLiveData mediator) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        MediatorLiveData mediator = this.mediator;
        BrowseViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // A non-Boolean value throws ClassCastException; the message is recomputed
                // whatever the flag says.
                Boolean flag = (Boolean) value;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                mediator.setValue(BrowseViewModel.access$getNoConnectionMessage(viewModel));
                break;
            default:
                Boolean changedFlag = (Boolean) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                // The mediator is passed to the view model's helper instead of being given a value
                // directly here.
                BrowseViewModel.access$updateFilterStates(mediator, viewModel);
        }

    }
}

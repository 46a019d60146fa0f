/*
 * One Observer class serves two roles chosen by constructor argument order: (liveData, viewModel)
 * sets kind 0 and (viewModel, liveData) sets kind 1. onChanged dispatches on kind to update either
 * the empty-state title or the empty-state subtitle held in the given mediator.
 */
package app.filter;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class FilterChangeObserver implements Observer {

    public FilterChangeObserver(MediatorLiveData liveData, LayerFilterValuePickerViewModel viewModel) {
        this.kind = 0;

        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    public FilterChangeObserver(LayerFilterValuePickerViewModel viewModel, MediatorLiveData liveData) {
        this.kind = 1;

        this.viewModel = viewModel;

        this.liveData = liveData;
    }

    // Kind 0 observes the item list, kind 1 the search text.
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        var viewModel = this.viewModel;
        var liveData = this.liveData;
        // The observed value itself is ignored; each branch hands only the stored mediator and
        // view model to the static helper. The default branch covers kind 1.
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                LayerFilterValuePickerViewModel.access$updateEmptyStateTitle(liveData, viewModel);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                LayerFilterValuePickerViewModel.access$updateEmptyStateSubtitle(liveData, viewModel);
        }
    }

    /**
     * Fixed at construction to 0 or 1 by which constructor ran.
     */
    public final int kind;
    public final MediatorLiveData liveData;
    public final LayerFilterValuePickerViewModel viewModel;
}

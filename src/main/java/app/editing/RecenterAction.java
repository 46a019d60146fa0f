/*
 * Recenters the map by setting the main view model's shared auto-pan mode to RECENTER, then sets
 * the edit view model's recentered flag to true.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecenterAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public RecenterAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        editFeatureViewModel.getMainViewModel().autoPanModeLiveData.setValue(LocationDisplay.AutoPanMode.RECENTER);
        // Set after the auto-pan mode, so synchronous observers of recentered already see the new
        // mode.
        editFeatureViewModel.recentered.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

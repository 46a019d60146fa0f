/*
 * Maps each auto-pan mode change to whether the map should follow the location. The result is true
 * while auto-pan recentering is active and the view model's followLocation flag otherwise; the
 * incoming mode itself is not read.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

public final class AutoPanModeMapper<I, O> implements androidx.arch.core.util.Function {
    public final EditFeatureViewModel viewModel;

    public AutoPanModeMapper(EditFeatureViewModel editFeatureViewModel) {
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        return Boolean.valueOf(editFeatureViewModel.isAutoPanRecentering() ? true : editFeatureViewModel.followLocation);
    }
}

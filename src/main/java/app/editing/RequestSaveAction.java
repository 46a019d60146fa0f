/*
 * Handles a save request. When averaging and location are both in use, it turns off validate-all
 * and submits without validation. Otherwise it adds a point from the current location sample, or
 * with a null sample when location is not used.
 */
package app.editing;

import app.location.LocationSample;
import app.location.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestSaveAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public RequestSaveAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        LocationSample locationSample;
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // Both conditions are needed; with averaging on but location unused, the request falls
        // through to addPoint with a null sample.
        if (editFeatureViewModel.isAveragingEnabled() && editFeatureViewModel.isUsingLocation()) {
            editFeatureViewModel.setValidateAll(false);
            editFeatureViewModel.submitWithoutValidating();
        } else {
            if (!editFeatureViewModel.isUsingLocation()) {
                locationSample = null;
            } else {
                locationSample = (LocationSample) AppGlobals.state.getValue();
            }
            editFeatureViewModel.addPoint(locationSample, null, false, null, null);
        }
        return Unit.INSTANCE;
    }
}

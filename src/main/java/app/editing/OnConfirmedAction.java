/*
 * Runs after a yes/no confirmation. On true it adds the stored location sample as a point through
 * the view model, passing the stored GpsPointProblem; on false it does nothing.
 */
package app.editing;

import app.location.LocationSample;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnConfirmedAction extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;
    public final LocationSample cameraPermissions;
    public final GpsPointProblem pendingTemplate;

    public OnConfirmedAction(EditFeatureViewModel editFeatureViewModel, LocationSample locationSample, GpsPointProblem gpsPointProblem) {
        super(1);
        this.viewModel = editFeatureViewModel;
        this.cameraPermissions = locationSample;
        this.pendingTemplate = gpsPointProblem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails at the cast or the
        // unboxing.
        if (((Boolean) obj).booleanValue()) {
            this.viewModel.addPoint(this.cameraPermissions, null, false, null, this.pendingTemplate);
        }
        return Unit.INSTANCE;
    }

}

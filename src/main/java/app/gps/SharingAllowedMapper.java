/*
 * Maps the tracking-enabled flag to whether sharing is required for the user but currently turned
 * off.
 */
package app.gps;

import app.map.AppUtilKt;

public final class SharingAllowedMapper<I, O> implements androidx.arch.core.util.Function {

    public final TrackMyLocationViewModel viewModel;

    public SharingAllowedMapper(TrackMyLocationViewModel trackMyLocationViewModel) {
        this.viewModel = trackMyLocationViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // Unboxing throws NullPointerException if the source emits null.
        boolean sharingEnabled = (Boolean) obj;
        return AppUtilKt.isSharingRequired(this.viewModel.user) && !sharingEnabled;
    }
}

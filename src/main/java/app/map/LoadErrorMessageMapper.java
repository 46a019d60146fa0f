/*
 * Maps a MapLoadError to a user-facing message for the location-related errors, reading the
 * strings from the view model's application context. Every other error maps to null.
 */
package app.map;

import com.esri.fieldmaps.beta.R;

import androidx.arch.core.util.Function;

public final class LoadErrorMessageMapper<I, O> implements Function {
    public final MapViewModel viewModel;

    public LoadErrorMessageMapper(MapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        MapLoadError error = (MapLoadError) o;
        MapViewModel viewModel = this.viewModel;
        // Denied and required location sharing get the same message; a null input fails every
        // instanceof test and also yields null.
        return error instanceof MapLoadError.LocationSharingDenied ?
            viewModel.getApplicationContext().getString(R.string.map_load_error_location_sharing_required)
            :
            error instanceof MapLoadError.LocationSharingRequired ?
            viewModel.getApplicationContext().getString(R.string.map_load_error_location_sharing_required)
            :
            error instanceof MapLoadError.GeotriggersLocationRequired ?
            viewModel.getApplicationContext().getString(R.string.map_load_error_geotriggers_location_required_message)
            :
            null;
    }
}

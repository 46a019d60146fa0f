/*
 * Maps a MapLoadError to a subtitle string. Both location-sharing errors share the
 * location_sharing text, and GeotriggersLocationRequired gets its own title text. Every other
 * kind, null included, yields null.
 */
package app.map;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.beta.R;

public final class LoadErrorSubtitleMapper<I, O> implements Function {
    public final MapViewModel viewModel;

    public LoadErrorSubtitleMapper(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MapLoadError mapLoadError = (MapLoadError) obj;
        if (mapLoadError instanceof MapLoadError.LocationSharingDenied) {
            return this.viewModel.getApplicationContext().getString(R.string.location_sharing);
        }
        if (mapLoadError instanceof MapLoadError.LocationSharingRequired) {
            return this.viewModel.getApplicationContext().getString(R.string.location_sharing);
        }
        return mapLoadError instanceof MapLoadError.GeotriggersLocationRequired ? this.viewModel.getApplicationContext().getString(R.string.map_load_error_geotriggers_location_required_title) : null;
    }
}

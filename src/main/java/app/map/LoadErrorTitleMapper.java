/*
 * Maps a MapLoadError to a title string. NoDataError gets the expired-map title and DismissedError
 * the unsupported-geotriggers title. Every other kind, null included, gets the general load-error
 * title, so the result is never null.
 */
package app.map;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.beta.R;

public final class LoadErrorTitleMapper<I, O> implements Function {
    public final MapViewModel viewModel;

    public LoadErrorTitleMapper(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MapLoadError mapLoadError = (MapLoadError) obj;
        if (mapLoadError instanceof MapLoadError.NoDataError) {
            return this.viewModel.getApplicationContext().getString(R.string.load_map_expired_error_title);
        }
        return mapLoadError instanceof MapLoadError.DismissedError ? this.viewModel.getApplicationContext().getString(R.string.unsupported_geotriggers_title) : this.viewModel.getApplicationContext().getString(R.string.load_map_error_title);
    }
}

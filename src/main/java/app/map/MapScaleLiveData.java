/*
 * LiveData of the current map scale from the view model's MapView. It listens for scale changes
 * only while it has active observers, and it emits null whenever no MapView or event source is
 * available.
 */
package app.map;

import androidx.lifecycle.LiveData;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class MapScaleLiveData extends LiveData<Double> implements MapScaleChangedListener {
    public final MapViewModel viewModel;

    public MapScaleLiveData(MapViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onActive() {
        MapViewModel viewModel = this.viewModel;
        MapView it = viewModel.getMapView();
        // Registering before the current scale is read means a change between the two steps is
        // still delivered.
        if (it != null) it.addMapScaleChangedListener(this);
        MapView it2 = viewModel.getMapView();
        setValue(it2 != null ? Double.valueOf(it2.getMapScale()) : null);
    }

    @Override
    public final void onInactive() {
        MapView it = viewModel.getMapView();
        if (it != null) it.removeMapScaleChangedListener(this);
    }

    @Override
    public final void mapScaleChanged(MapScaleChangedEvent event) {
        MapView source;
        Double scale;
        if (event != null && (source = event.getSource()) != null) {
            scale = source.getMapScale();
        } else {
            // A null event or source clears the value to null instead of keeping the last scale.
            scale = null;
        }
        setValue(scale);
    }
}

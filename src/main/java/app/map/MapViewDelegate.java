/*
 * Observable property that wires each MapView assigned to MapViewModel into it. A new view gets a
 * background grid, a fresh MapScaleLiveData, the stored touch listener, the loading description
 * and a MapDrawListener. It also gets the view model's navigation and layer-state listeners. The
 * view being replaced has those two shared listeners removed.
 */
package app.map;

import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the view model's map view property changes. oldView is the previous view and mapView the new
 * one; either may be null.
 */
public final class MapViewDelegate extends kotlin.properties.ObservableProperty<MapView> {
    public final MapViewModel viewModel;

    public MapViewDelegate(MapViewModel mapViewModel) {
        // The property starts as null, so the first assignment arrives with oldView null.
        super(null);
        this.viewModel = mapViewModel;
    }

    @Override
    protected final void afterChange(kotlin.reflect.KProperty<?> property, MapView oldView, MapView mapView) {
        Intrinsics.checkNotNullParameter(property, "property");
        MapViewModel mapViewModel = this.viewModel;
        if (mapView != null) {
            mapView.setBackgroundGrid(new BackgroundGrid(androidx.core.content.ContextCompat.getColor(mapViewModel.getApplication(), R.color.map_background_grid), androidx.core.content.ContextCompat.getColor(mapViewModel.getApplication(), R.color.map_background_grid_line), 1.0f, 100.0f));
            // mapScale is rebuilt for every non-null view that is assigned.
            mapViewModel.mapScale = new MapScaleLiveData(mapViewModel);
            MapView.OnTouchListener onTouchListener = mapViewModel.touchListener;
            if (onTouchListener != null) {
                mapView.setOnTouchListener(onTouchListener);
            }
            // Overlays are added only when there was no previous view, so swapping one view
            // directly for another does not add them to the new view.
            if (oldView == null) {
                mapView.getGraphicsOverlays().addAll(mapViewModel.graphicsOverlays);
            }
            mapView.setContentDescription(mapViewModel.getApplication().getString(R.string.map_status_loading));
            // A new MapDrawListener is added for each view, and none is removed from the old view
            // here.
            mapView.addDrawStatusChangedListener(new MapDrawListener(mapView, mapViewModel));
            mapView.addNavigationChangedListener(mapViewModel.navigationListener);
            mapView.addLayerViewStateChangedListener(mapViewModel.layerViewStateListener);
        }
        if (oldView != null) {
            // The same navigationListener and layerViewStateListener instances are detached here,
            // so the old view stops reporting into the view model.
            oldView.removeNavigationChangedListener(mapViewModel.navigationListener);
            oldView.removeLayerViewStateChangedListener(mapViewModel.layerViewStateListener);
        }
    }
}

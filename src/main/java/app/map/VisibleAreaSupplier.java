/*
 * Zero-argument function that returns the visible area of the view model's current map view from
 * getMapView2, or null when no view is set. It is evaluated anew on each call.
 */
package app.map;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VisibleAreaSupplier extends Lambda implements Function0 {
    public final MapViewModel viewModel;

    public VisibleAreaSupplier(MapViewModel mapViewModel) {
        super(0);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invoke() {
        MapView mapView2 = this.viewModel.getMapView2();
        if (mapView2 != null) {
            return mapView2.getVisibleArea();
        }
        return null;
    }
}

/*
 * Zero-argument factory that builds a SoldaNiaController for the map currently in mapLiveData. It
 * uses that map's first utility network, a VisibleAreaSupplier over the view model, the view
 * model's scope and the application context.
 */
package app.map;

import android.content.Context;

import app.soldania.SoldaNiaController;

import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoldaNiaFactory extends Lambda implements Function0 {
    public final MapViewModel viewModel;

    public SoldaNiaFactory(MapViewModel mapViewModel) {
        super(0);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invoke() {
        MapViewModel mapViewModel = this.viewModel;
        Object value = mapViewModel.mapLiveData.getValue();
        if (value == null) {
            // Calling this before mapLiveData holds a map throws IllegalStateException, so callers
            // must wait until a map is set.
            throw new IllegalStateException("Required value was null.".toString());
        }
        ArcGISMap arcGISMap = (ArcGISMap) value;
        // The supplier reads the visible area each time it is called, so the controller sees the
        // current extent rather than the one at construction.
        VisibleAreaSupplier visibleAreaSupplier = new VisibleAreaSupplier(mapViewModel);
        Context applicationContext = mapViewModel.getApplicationContext();
        ListenableList<UtilityNetwork> utilityNetworks = arcGISMap.getUtilityNetworks();
        UtilityNetwork soldaNia = kotlin.collections.CollectionsKt.firstOrNull(utilityNetworks);
        // When firstOrNull gives null for the map's utility networks, no controller is built and
        // null is returned.
        return soldaNia == null ? null : new SoldaNiaController(arcGISMap, soldaNia, visibleAreaSupplier, androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel), applicationContext);
    }
}

package app.layers;

import androidx.lifecycle.ViewModel;

import com.esri.arcgisruntime.layers.Layer;

import java.util.Collections;
import java.util.List;

import app.map.MapViewModel;

/**
 * Data for the next {@link LayersViewModel}, shared through the activity's store: the map screen
 * fills it before it opens the layer list, and {@link app.legend.LegendViewModelFactory} consumes
 * it and resets it afterwards.
 */
public final class LayersSegue extends ViewModel {
    public MapViewModel state;
    public List<Layer> operationalLayers = Collections.emptyList();
    public List<Layer> basemapLayers = Collections.emptyList();
    public List<Layer> referenceLayers = Collections.emptyList();
    public boolean showBasemap;
    public boolean showReference;

    public final MapViewModel getState() {
        MapViewModel mapViewModel = this.state;
        if (mapViewModel == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return mapViewModel;
    }

    public final void clearState() {
        this.state = null;
        this.operationalLayers = Collections.emptyList();
        this.basemapLayers = Collections.emptyList();
        this.referenceLayers = Collections.emptyList();
        this.showBasemap = false;
        this.showReference = false;
    }
}

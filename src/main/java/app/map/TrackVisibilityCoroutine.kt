package app.map

import com.esri.account.settings.MapState
import com.esri.arcgisruntime.layers.Layer
import androidx.lifecycle.viewModelScope
import app.util.layersLoadedFlow

/**
 * Initiates the track-visibility process.
 *
 * @param layers The list of layers to collect.
 * @param mapState The map state we're currently dealing with.
 */
internal suspend fun MapViewModel.trackVisibility(layers: List<Layer?>?, mapState: MapState?) {
    val scope = viewModelScope
    val flow = layersLoadedFlow(layers, scope, false)
    // Every true emission updates the tracks layer again, not only the first.
    flow.collect { areLayersLoaded: Boolean ->
        if (areLayersLoaded) {
            var visible: MapState.TracksLayerVisibility? = null
            // Without a map state, visibility stays null.
            if (mapState != null) {
                visible = mapState.tracksLayerVisibility
            }
            updateTracksLayer(false, visible)
        }
    }
}

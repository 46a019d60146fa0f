package app.map

import app.loading.LoadInfo
import app.loading.loadLoadable
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.Loadable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import app.map.MapUtils.Companion.getLoadables
import kotlinx.coroutines.launch

/**
 * Loads the loadables of the given layers and updates [busy] from their load state.
 *
 * @param layers The list of Layers to load.
 */
internal suspend fun MapViewModel.loadLayers(layers: List<Layer?>) {
    val scope: CoroutineScope = viewModelScope
    // Collect the loadables from the layers
    val loadables: MutableList<Loadable?> = ArrayList<Loadable?>()
    // A null layer adds no loadables.
    for (layer in layers) {
        loadables.addAll(layer?.getLoadables().orEmpty())
    }
    // Create a StateFlow that will hold the load state of all the loadables
    val loadInfoFlow: MutableStateFlow<LoadInfo?> = MutableStateFlow<LoadInfo?>(null)
    // Load each loadable in its own coroutine
    for (loadable in loadables) {
        // Each load runs concurrently and reports into the shared flow. busy only moves toward
        // true: once set, no later state clears it.
        scope.launch { loadLoadable(loadable, layers, loadInfoFlow) }
    }
    // Collect the load state
    loadInfoFlow.collect { info ->
        busy.value = busy.value == true || info != null && info.hasFailedLayers
    }
}

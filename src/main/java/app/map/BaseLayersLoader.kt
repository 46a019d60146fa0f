package app.map

import app.dialog.host.Result
import androidx.lifecycle.viewModelScope
import app.util.layersLoadedFlow

internal suspend fun MapViewModel.loadBaseLayers(result: Result<MapViewModel.MapInfo, MapLoadError>?) {
    // Returns without tracking unless result is a Result.Success, including when it is null.
    val layers = ((result as? Result.Success<MapViewModel.MapInfo>) ?: return).value.map.basemap.baseLayers
    val scope = viewModelScope
    val flow = layersLoadedFlow(layers, scope, false)
    flow.collect {
        loadedFlag.value = it
    }
}

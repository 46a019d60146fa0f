package app.map

import app.dialog.host.Result
import app.util.getViewModelScope
import app.util.layersLoadedFlow

internal suspend fun MapViewModel.loadBaseLayers(result: Result<MapViewModel.MapInfo, LoadMapState>?) {
    // Throws unless result is a Result.Success, including when it is null.
    val layers = (result as Result.Success).value.map.basemap.baseLayers
    val scope = getViewModelScope(this)
    val flow = layersLoadedFlow(layers, scope, false)
    flow.collect {
        loadedFlag.value = it
    }
}

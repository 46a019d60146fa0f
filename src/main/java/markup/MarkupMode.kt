package markup

import aa.DeviceMarkupManager
import androidx.lifecycle.viewModelScope
import app.markup2.MarkupLayer
import app.markup2.OfflineMap
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

/**
 * Starts markup on the map screen: the device's markup is loaded once into the view model's
 * layers, and the markup tool takes over the tool bar and the map's touches.
 */
suspend fun MainViewModel.startMarkup() {
    showMarkup()
    currentEdit.value = MarkupToolbarProvider(this)
}

/**
 * Puts the device's markup on the map when it opens: loaded once into the view model's layers,
 * each layer's overlay on the map view (shown or hidden as the layer is kept).
 */
suspend fun MainViewModel.showMarkup(): OfflineMap {
    val markup = layerStateFlow.value ?: DeviceMarkupManager(getApplication()).loadMarkup().also { layerStateFlow.value = it }
    mapView2?.graphicsOverlays?.let { overlays -> markup.layers.value.map { it.graphicsOverlay }.filter { it !in overlays }.forEach { overlays.add(it) } }
    return markup
}

/**
 * Puts the overlay of each layer of [markup] on [mapView] while this tool runs: the layers there
 * when it starts and each layer added later; a removed layer's overlay goes with it. The overlays
 * stay on the map when markup closes.
 */
fun MarkupToolbarProvider.showLayers(markup: OfflineMap, mapView: MapView, scope: CoroutineScope) {
    var shown = emptyList<MarkupLayer>()
    scope.launch {
        markup.layers.takeWhile { mainViewModel.currentEdit.value === this@showLayers }.collect { layers ->
            val overlays = mapView.graphicsOverlays
            (shown - layers.toSet()).forEach { overlays.remove(it.graphicsOverlay) }
            layers.map { it.graphicsOverlay }.filter { it !in overlays }.forEach { overlays.add(it) }
            shown = layers
        }
    }
}

/** Keeps the layers' collection on the device once a layer is added, renamed or removed. */
fun MarkupLayersViewModel.saveLayers() {
    val markup = repository
    viewModelScope.launch { DeviceMarkupManager(getApplication()).saveMarkup(markup) }
}

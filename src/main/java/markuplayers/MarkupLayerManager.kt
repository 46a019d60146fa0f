package markuplayers

import app.markup2.MarkupLayer
import kotlinx.coroutines.flow.MutableStateFlow

/** The markup layers of the map screen and the one new markup goes into. */
class MarkupLayerManager {
    val layers = MutableStateFlow<List<MarkupLayer>>(emptyList())
    val selectedLayer = MutableStateFlow<MarkupLayer?>(null)

    fun addLayer(layer: MarkupLayer) {
        layers.value = layers.value + layer
    }

    fun selectLayer(layer: MarkupLayer?) {
        selectedLayer.value = layer
    }
}

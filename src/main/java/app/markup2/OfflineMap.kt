package app.markup2

import com.esri.arcgisruntime.mapping.view.Graphic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import markup.ElementGraphicPair
import markup.MarkupLayerComparator
import org.json.JSONArray
import org.json.JSONObject

/**
 * The markup layers kept with one map (saved as markup.json beside it) and the layer new markup
 * goes to.
 */
class OfflineMap {
    @JvmField
    val mutableLayers = MutableStateFlow<List<MarkupLayer>>(emptyList())
    @JvmField
    val layers: StateFlow<List<MarkupLayer>> = mutableLayers
    @JvmField
    val selectedLayer = MutableStateFlow<MarkupLayer?>(null)

    /** The selected layer, the one drawing goes to. */
    val state: StateFlow<MarkupLayer?> get() = selectedLayer

    fun addLayer(layer: MarkupLayer) {
        mutableLayers.value = (layers.value + layer).sortedWith(MarkupLayerComparator<MarkupLayer>())
    }

    fun selectLayer(layer: MarkupLayer?) {
        selectedLayer.value = layer
    }

    /** The element and graphic of [graphic] among all layers, or null. */
    fun findElementGraphicPair(graphic: Graphic): ElementGraphicPair? =
        layers.value.firstNotNullOfOrNull { it.findElement(graphic) }?.let { ElementGraphicPair(it, graphic) }

    fun toJson(): String = JSONObject().apply {
        put("version", 2)
        put("selected", selectedLayer.value?.id)
        put("layers", JSONArray().apply { layers.value.forEach { put(it.toJson()) } })
    }.toString()

    companion object {
        /** Reads markup.json text; throws on text that is not a markup collection. */
        @JvmStatic
        fun parse(text: String): OfflineMap {
            val json = JSONObject(text)
            val array = json.getJSONArray("layers")
            return OfflineMap().apply {
                val read = (0 until array.length()).map { MarkupLayer.fromJson(array.getJSONObject(it)) }
                mutableLayers.value = read.sortedWith(MarkupLayerComparator<MarkupLayer>())
                val selected = json.optString("selected")
                selectLayer(read.firstOrNull { it.id == selected } ?: mutableLayers.value.firstOrNull())
            }
        }
    }
}

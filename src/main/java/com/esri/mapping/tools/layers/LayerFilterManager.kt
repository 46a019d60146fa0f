package com.esri.mapping.tools.layers

import app.layers.LayerFilter
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.LayerContent

/** The filters of the open map's layers: one for each feature layer with fields to filter by, kept as long as the layer. */
class LayerFilterManager {
    val filters = HashMap<LayerContent, LayerFilter>()

    fun filterFor(layer: LayerContent): LayerFilter? = filters[layer]
        ?: (layer as? FeatureLayer)?.takeIf { it.featureTable != null }?.let { LayerFilter(it) }?.takeIf { it.fields.isNotEmpty() }?.also { filters[layer] = it }
}

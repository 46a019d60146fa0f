package com.esri.mapping.tools.layers

/** The definition expressions the user set on layers, by layer id. */
class LayerFilterManager {
    val filters = HashMap<String, String>()

    fun setFilter(layerId: String, expression: String?) {
        if (expression == null) filters.remove(layerId) else filters[layerId] = expression
    }
}

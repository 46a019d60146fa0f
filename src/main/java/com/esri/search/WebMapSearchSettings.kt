package com.esri.search

import com.esri.arcgisruntime.mapping.ArcGISMap

/**
 * The web map's search settings (applicationProperties.viewing.search): its hint text and the
 * layers, with their field, that feature search looks in. Null when the map has none or search is
 * turned off there.
 */
fun ArcGISMap.searchConfiguration(): SearchConfiguration? {
    val viewing = (unknownJson?.get("applicationProperties") as? Map<*, *>)?.get("viewing") as? Map<*, *>
    val search = viewing?.get("search") as? Map<*, *> ?: return null
    if (search["enabled"] == false) return null
    val layers = (search["layers"] as? List<*>)?.mapNotNull { entry ->
        val layer = entry as? Map<*, *> ?: return@mapNotNull null
        val field = layer["field"] as? Map<*, *>
        LayerSearchConfiguration(
            layer["id"]?.toString() ?: return@mapNotNull null,
            layer["subLayer"]?.let { (it as? Number)?.toInt()?.toString() ?: it.toString() },
            (field?.get("name") as? String)?.let { LayerSearchConfiguration.SearchField(it, field["exactMatch"] == true) }
        )
    }
    return SearchConfiguration(search["hintText"] as? String, false, layers)
}

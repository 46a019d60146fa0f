package com.esri.offline

import com.esri.arcgisruntime.mapping.ArcGISMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonArray

/**
 * The offline options a map's author set in the web map (applicationProperties.offline): what
 * editable layers download and sync, and whether read-only layers bring their attachments.
 */
data class AdvancedOfflineOptions(
    @JvmField val editableLayerOptions: OfflineEditableLayerOptions,
    @JvmField val readOnlyLayerOptions: OfflineReadOnlyLayerOptions,
)

private val optionsJson = Json { ignoreUnknownKeys = true }

/**
 * Reads the advanced offline options from the web map's applicationProperties.offline. Null when
 * the map has none, or when either section is missing or cannot be read.
 */
fun ArcGISMap.getAdvancedOfflineOptions(): AdvancedOfflineOptions? {
    val offline = ((unknownJson?.get("applicationProperties") as? Map<*, *>)?.get("offline") as? Map<*, *>)
        ?: return null
    return try {
        val editable = offline["editableLayers"]?.toJsonElement() ?: return null
        val readOnly = offline["readonlyLayers"]?.toJsonElement() ?: return null
        AdvancedOfflineOptions(
            optionsJson.decodeFromJsonElement<OfflineEditableLayerOptions>(editable),
            optionsJson.decodeFromJsonElement<OfflineReadOnlyLayerOptions>(readOnly),
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * The item id of the tile package the map's author set as the map's offline reference basemap
 * (applicationProperties.offline.offlinebasemap.referenceBasemapName); null when none is set.
 */
fun ArcGISMap.getOfflineBasemapName(): String? {
    val offline = ((unknownJson?.get("applicationProperties") as? Map<*, *>)?.get("offline") as? Map<*, *>)
        ?: return null
    val basemap = offline["offlinebasemap"]?.toJsonElement() ?: return null
    return try {
        optionsJson.decodeFromJsonElement<OfflineBasemap>(basemap).referenceBasemapName?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}

// The map's unknown JSON comes as plain maps, lists and values.
private fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is Map<*, *> -> JsonObject(entries.associate { (key, value) -> key.toString() to value.toJsonElement() })
    is List<*> -> JsonArray(map { it.toJsonElement() })
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    else -> JsonPrimitive(toString())
}

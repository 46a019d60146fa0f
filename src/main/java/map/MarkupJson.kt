package map

import app.markup2.MarkupElement
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.symbology.Symbol
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

// JSON of markup saved as a feature collection item (ArcGIS JSON).

/** A feature: geometry, attributes and symbol. */
fun buildFeatureJson(geometry: JsonElement, attributes: JsonObject, symbol: JsonElement): JsonObject = buildJsonObject {
    put("geometry", geometry)
    put("attributes", attributes)
    put("symbol", symbol)
}

/** The geometry's ArcGIS JSON; JSON null for no geometry. */
fun geometryToJsonElement(geometry: Geometry?): JsonElement =
    geometry?.let { Json.parseToJsonElement(it.toJson()) } ?: JsonNull

/** The symbol's ArcGIS JSON. */
fun symbolToJsonElement(symbol: Symbol): JsonElement = Json.parseToJsonElement(symbol.toJson())

/** Writes a boolean, or JSON null when there is none. */
fun JsonObjectBuilder.putNullableBoolean(key: String, value: Boolean?) {
    put(key, if (value == null) JsonNull else JsonPrimitive(value))
}

/** The attributes of a markup feature: its group id, title, notes and whether it has a label. */
fun toJsonFeature(markup: MarkupElement, groupId: Int, hasLabel: Boolean): JsonObject = buildJsonObject {
    put("GROUPID", JsonPrimitive(groupId))
    put("TITLE", JsonPrimitive(markup.labelFlow.value))
    put("NOTES", JsonPrimitive(markup.notesFlow.value))
    put("HASLABEL", JsonPrimitive(hasLabel))
}

package app.symbology.json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

/** The features one markup element adds to each layer of a markup collection; null where it adds none. */
class SymbolSet {
    var pointSymbol: JsonObject? = null
    var lineSymbol: JsonObject? = null
    var fillSymbol: JsonObject? = null
    var textSymbol: JsonObject? = null
    var labelSymbol: JsonObject? = null
}

/** Writes an ARGB color as red, green, blue and alpha values (0-255). */
class ColorRgba(private val argb: Int) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("r", JsonPrimitive((argb shr 16) and 0xFF))
        builder.put("g", JsonPrimitive((argb shr 8) and 0xFF))
        builder.put("b", JsonPrimitive(argb and 0xFF))
        builder.put("a", JsonPrimitive((argb ushr 24) and 0xFF))
    }
}

/** Writes the layers of a markup collection: points, lines, polygons and text, with the extent. */
class FeatureLayerList(
    private val points: List<JsonObject>,
    private val extent: JsonElement,
    private val lines: List<JsonObject>,
    private val polygons: List<JsonObject>,
    private val text: List<JsonObject>
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("extent", extent)
        builder.put("points", JsonArray(points))
        builder.put("lines", JsonArray(lines))
        builder.put("polygons", JsonArray(polygons))
        builder.put("text", JsonArray(text))
    }
}

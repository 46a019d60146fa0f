package com.esri.fieldmaps.markup.models.json

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.map.parseSharedMarkupLayer
import app.markup2.MarkupLayer
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import org.json.JSONObject

/**
 * A shared markup file: the format [version], the [layer] as written by [MarkupLayer.toJson] and
 * the name of the user who shared it.
 */
class SharedMarkupLayerJson(val version: String, val layer: JSONObject, val sharedBy: String?) {

    /** Where the sharer's map was centred, when the file says so. */
    var center: Point? = null

    /** The sharer's map scale, when the file says so. */
    var scale: Double? = null

    fun toMarkupLayer(resources: Resources): MarkupLayer? = parseSharedMarkupLayer(this, resources)

    fun toJson(): JSONObject = JSONObject().apply {
        put("version", version)
        put("layer", layer)
        if (sharedBy != null) put("sharedBy", sharedBy)
        center?.let { put("center", JSONObject(it.toJson())) }
        scale?.let { put("scale", it) }
    }

    companion object {
        const val VERSION = "1.1"

        /** The shared markup in the file at [uri], or null when it cannot be read as one. */
        @JvmStatic
        fun read(contentResolver: ContentResolver, uri: Uri): SharedMarkupLayerJson? = try {
            val text = contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
            text?.let { parse(JSONObject(it)) }
        } catch (e: Exception) {
            null
        }

        @JvmStatic
        fun fromUri(contentResolver: ContentResolver, uri: Uri): SharedMarkupLayerJson? = read(contentResolver, uri)

        @JvmStatic
        fun parse(json: JSONObject): SharedMarkupLayerJson? {
            val layer = json.optJSONObject("layer") ?: return null
            val sharedBy = if (json.has("sharedBy") && !json.isNull("sharedBy")) json.optString("sharedBy") else null
            return SharedMarkupLayerJson(json.optString("version"), layer, sharedBy).apply {
                center = json.optJSONObject("center")?.let { Geometry.fromJson(it.toString()) as? Point }
                scale = if (json.has("scale")) json.optDouble("scale").takeUnless { it.isNaN() } else null
            }
        }
    }
}

package solvadex

import android.graphics.Bitmap
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupManager
import com.esri.arcgisruntime.symbology.Symbol
import helpers.AppHelpers

// Helpers of loadSymbolBitmap and getPopupTitle (PopupKt.kt): where a popup's feature is drawn and
// how its values read.

/** The swatch of [symbol] at [scale] (the display density). */
suspend fun createSwatchBitmap(symbol: Symbol, scale: Float): Bitmap? = with(AppHelpers) { symbol.createSwatchBitmap2(scale) }

/** The sublayer that shows the table of [feature], from the map's table-to-sublayer map. */
fun findLayer(feature: ArcGISFeature, sublayerMap: Map<FeatureTable, ArcGISSublayer>): ArcGISSublayer? =
    sublayerMap[feature.featureTable]

/** The map image sublayer (at any depth of [contents]) named like the table of [feature]. */
fun findSublayer(feature: ArcGISFeature, contents: List<LayerContent>): ArcGISSublayer? {
    val tableName = feature.featureTable?.tableName ?: return null
    for (content in contents) {
        if (content is ArcGISSublayer) {
            if (content.name == tableName) return content
            findSublayer(feature, content.subLayerContents)?.let { return it }
        }
    }
    return null
}

/** The tiled layer's sublayer for [feature], found the same way. */
fun findTiledSublayer(feature: ArcGISFeature, contents: List<LayerContent>): ArcGISSublayer? = findSublayer(feature, contents)

/** The value of [field] as the popup shows it. */
fun Popup.getFormattedValue(field: PopupField): String? = PopupManager(null, this).getFormattedValue(field)

/** The stored feature behind [feature]: itself when it has an object id in its table, null for a new one. */
fun getOriginalFeature(feature: Feature): Feature? {
    val table = feature.featureTable as? ArcGISFeatureTable ?: return null
    val idField = table.objectIdField ?: return null
    return feature.takeIf { (it.attributes[idField] as? Number) != null }
}

package app.search.result

import android.content.Context
import app.search.FeatureSearchResult
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.Symbol

/**
 * Makes the search result of a feature of [layer]: its pin graphic at the feature with the symbol
 * given, titled with the value of the searched field [fieldName].
 */
class FeatureSearchResultFactory(
    private val context: Context,
    private val layer: FeatureLayer,
    private val fieldName: String,
) {
    operator fun invoke(feature: Feature, symbol: Symbol?): FeatureSearchResult {
        val title = feature.attributes[fieldName]?.toString() ?: layer.name
        val graphic = Graphic(feature.geometry, mapOf("title" to title), symbol)
        return FeatureSearchResult(feature, graphic, layer.renderer)
    }
}

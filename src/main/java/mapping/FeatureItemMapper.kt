package mapping

import android.content.Context
import app.search.FeatureSearchResult
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.Symbol

/**
 * Makes the search result of a feature of [sublayer]: its pin graphic at the feature with the
 * symbol given, titled with the value of the searched field [fieldName].
 */
class FeatureItemMapper(
    private val context: Context,
    private val sublayer: ArcGISSublayer,
    private val fieldName: String,
) {
    operator fun invoke(feature: Feature, symbol: Symbol?): FeatureSearchResult {
        val title = feature.attributes[fieldName]?.toString() ?: sublayer.name
        val graphic = Graphic(feature.geometry, mapOf("title" to title), symbol)
        return FeatureSearchResult(feature, graphic, sublayer.renderer)
    }
}

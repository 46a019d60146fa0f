package app.search

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.esri.agsutilities.SimplePoint
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.Renderer
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Where a found place is; the point is null when the locator gave no location. */
class ResultLocation(@JvmField val point: SimplePoint?)

/**
 * A place the locator found: its graphic on the map (the result's attributes, with its label as
 * "title"), the texts of its list row and where it is.
 */
class PlaceSearchResult(
    @JvmField val graphic: Graphic,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val resultLocation: ResultLocation
) {
    companion object {
        /** The popup of a place: the graphic's title and its address. */
        @JvmStatic
        fun definition(context: Context): PopupDefinition = PopupDefinition().apply {
            title = "{title}"
            fields.add(PopupField().apply {
                fieldName = "address"
                label = context.getString(R.string.place_search_result_address_label)
            })
        }
    }
}

/**
 * A coordinate typed in the search box: its pin graphic (attributes title, coordinate, subtitle
 * and, when the point has one, address), the texts of its list row and its address.
 */
class CoordinateSearchResult(
    @JvmField val graphic: Graphic,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val address: String?
)

/**
 * A feature that matched a layer's search field: the feature, its pin graphic (with the
 * layer's symbol for it) and the renderer the row's swatch comes from.
 */
class FeatureSearchResult(
    @JvmField val feature: Feature,
    @JvmField val graphic: Graphic,
    @JvmField val renderer: Renderer?
) {
    /** The swatch of the feature's symbol, drawn off the main thread; null without a symbol. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun createListItemThumbnail(resources: Resources, scope: CoroutineScope): Drawable? {
        val symbol = renderer?.getSymbol(feature, true) ?: graphic.symbol ?: return null
        val bitmap = withContext(Dispatchers.Default) {
            symbol.createSwatchAsync(0, resources.displayMetrics.density).get()
        } ?: return null
        return BitmapDrawable(resources, bitmap)
    }
}

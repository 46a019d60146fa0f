package app.search

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.Renderer
import kotlinx.coroutines.CoroutineScope
import solvadex.await

/**
 * A feature a layer search found: the feature, the graphic marking it on the map (drawn with the
 * layer's symbol for it, or the search pin) and the layer's renderer.
 */
class FeatureSearchResult(
    @JvmField val feature: Feature,
    @JvmField val graphic: Graphic,
    @JvmField val renderer: Renderer?
) {
    /** The swatch of the result's symbol, shown as the list row's icon; null when it has none. */
    suspend fun createListItemThumbnail(resources: Resources, scope: CoroutineScope): Drawable? {
        val symbol = graphic.symbol ?: return null
        val bitmap = symbol.createSwatchAsync(0, resources.displayMetrics.density).await() ?: return null
        return BitmapDrawable(resources, bitmap)
    }
}

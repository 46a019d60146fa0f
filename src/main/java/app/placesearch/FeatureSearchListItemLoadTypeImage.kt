/*
 * Turns the symbol that a search result's renderer gives its feature into a bitmap drawable for
 * the list item, or yields null.
 */
package app.placesearch

import helpers.AppHelpers.createSwatchBitmap
import android.graphics.drawable.BitmapDrawable
import app.geo.getSymbolOrNull

class FeatureSearchListItemLoadTypeImage(private val item: FeatureSearchItem) {
    suspend operator fun invoke(): BitmapDrawable? {
        val searchResult = item.searchResult
        val renderer = searchResult.renderer ?: return null
        // Null when the renderer gives this feature no symbol.
        val symbol = renderer.getSymbolOrNull(searchResult.feature) ?: return null
        val bitmap = symbol.createSwatchBitmap(item.context)
        return BitmapDrawable(item.context.resources, bitmap)
    }
}

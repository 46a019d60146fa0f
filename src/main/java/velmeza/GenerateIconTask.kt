/*
 * Renders the symbol's swatch bitmap with the holder's context and, only when a bitmap is
 * produced, publishes it as a drawable in the holder's iconDrawable.
 */
package velmeza

import helpers.AppHelpers.createSwatchBitmap
import android.graphics.drawable.BitmapDrawable
import com.esri.arcgisruntime.symbology.Symbol

class GenerateIconTask constructor(private val symbol: Symbol, private val holder: PopupValueListItem) {
    suspend fun generateIcon() {
        val swatch = this.symbol.createSwatchBitmap(this.holder.context)
        swatch?.let { bitmap ->
            this.holder.iconDrawable.value = BitmapDrawable(this.holder.context.resources, bitmap)
        }
    }
}

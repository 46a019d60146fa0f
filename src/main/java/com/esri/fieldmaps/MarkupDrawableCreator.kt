/*
 * Turns a markup marker's current symbol into a drawable by rendering a swatch bitmap and wrapping
 * it with the fragment's resources.
 */
package com.esri.fieldmaps

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.esri.arcgisruntime.symbology.Symbol
import app.markup2.MarkupMarker
import symbols.createSwatchBitmapForContext

internal class MarkupDrawableCreator(
    private val marker: MarkupMarker,
    private val fragment: MainFragment
) {
    suspend fun run(): Drawable? {
        val symbol: Symbol = marker.symbol.value
        val ctx = fragment.requireContext()
        val swatch: Bitmap? = createSwatchBitmapForContext(symbol, ctx)
        // Returns null when no swatch bitmap was produced.
        return swatch?.let { BitmapDrawable(fragment.resources, it) }
    }
}

/*
 * Produces a template row's swatch from the symbol of its layer's renderer, falling back to the
 * related-records icon for tables without geometry.
 */
package app.editing

import helpers.AppHelpers
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.fieldmaps.beta.R

internal suspend fun templateSwatchLoader(item: FeatureTemplateListItem): Drawable? {
    val table = item.featureTemplateInfo.featureTable

    // A missing renderer or feature falls back below; a missing symbol yields no swatch at all
    var swatch: Drawable? = (table.layer as? FeatureLayer)
        ?.renderer?.run { getSymbol(item.featureTemplateInfo.findFeature(null) ?: return@run null, true) ?: return null }
        ?.let {
            // A failure while creating the bitmap gives null, which then reaches the fallback
            // below.
            try {
                with(AppHelpers) { it.createSwatchBitmap(item.context) }
                    ?.let { bitmap -> BitmapDrawable(item.context.resources, bitmap) }
            } catch (e: Exception) {
                null
            }
        }

    if (swatch == null)
        when {
            // A table with geometry and no bitmap gets no swatch; for example, a point layer whose
            // bitmap creation threw returns null here.
            table.hasGeometry() -> return null
            else -> swatch = ContextCompat.getDrawable(item.context, R.drawable.ic_related)
        }
    return swatch
}

/*
 * Builds the drawable for the feature being edited: the related-records icon for a table without
 * geometry, otherwise a bitmap swatch from the view model's symbol, else null.
 */
package app.editing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import solvadex.TrackingSetup
import app.extensions.applicationResources
import com.esri.fieldmaps.beta.R

internal suspend fun loadSwatchContinuation(vm: EditFeatureViewModel): Drawable? {
    val feature = vm.featureState.feature

    // Features of tables without geometry show the related-records icon
    if (feature != null && feature.featureTable?.hasGeometry() == false)
        return ResourcesCompat.getDrawable(applicationResources(vm), R.drawable.ic_related, null)

    return try {
        // A null symbol returns null at once, before any bitmap is created.
        var swatchBitmap: Bitmap? = TrackingSetup.createSwatchBitmapForContext(vm.symbol ?: return null, vm.getApplication<Application>())
        when (swatchBitmap) {
            null -> null
            else -> BitmapDrawable(vm.getApplication<Application>().resources, swatchBitmap)
        }
    } catch (e: Exception) {
        // Any failure while building the swatch yields no drawable instead of propagating.
        return null
    }
}

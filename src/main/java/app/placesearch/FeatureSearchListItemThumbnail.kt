/*
 * Loads a search list item's thumbnail and emits it, possibly null, into a LiveData builder's
 * scope.
 */
package app.placesearch

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeatureSearchListItemThumbnail(private val item: FeatureSearchItem) {
    suspend operator fun invoke(scope: LiveDataScope<BitmapDrawable?>) {
        // Swatch rendering runs on the Default dispatcher, off the caller's thread.
        val thumbnail = withContext(Dispatchers.Default) {
            FeatureSearchListItemLoadTypeImage(item).invoke()
        }
        scope.emit(thumbnail)
    }
}

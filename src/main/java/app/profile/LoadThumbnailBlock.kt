/*
 * Produces a round avatar drawable for the signed-in user, or null when there is no user or no
 * image. It looks the bitmap up in ThumbnailCache under a key made from the username and user id,
 * and downloads it on the IO dispatcher only when the lookup misses.
 */
package app.profile

import android.app.Application
import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.session2.SessionManager
import com.esri.fieldmaps.ThumbnailCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadThumbnailBlock(
    private val owner: ProfileViewModel,
) {
    suspend fun load(): RoundedBitmapDrawable? {
        val user = SessionManager.currentUser() ?: return null

        // Load the thumbnail from the cache, or fetch it on the IO dispatcher when it isn't cached.
        val thumbnail = loadThumbnailFromCache(user.username, user.uniqueUserId)
        return thumbnail?.let {
            val drawableImage = RoundedBitmapDrawableFactory.create(owner.getApplication<Application>().resources, it)
            // A radius of the full width rounds the image completely.
            drawableImage.cornerRadius = it.width.toFloat()
            drawableImage.setAntiAlias(true)
            drawableImage
        }
    }

    private suspend fun loadThumbnailFromCache(username: String, id: String): Bitmap? {
        // The key joins the username and id with no separator.
        val useremail = username + id
        var thumbnail = ThumbnailCache.cache.value.get(useremail)
        if (thumbnail == null) {
            thumbnail = retrieveAndSaveThumbnail(username, id)
        }
        return thumbnail
    }

    /**
     * withContext moves the download off the caller's dispatcher, which may be the main thread.
     */
    private suspend fun retrieveAndSaveThumbnail(username: String, id: String): Bitmap? = withContext(Dispatchers.IO) {
        ThumbnailCache.downloadThumbnail(id, username)
    }
}

package com.esri.fieldmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.session2.SessionManager
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalUser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import solvadex.await

/**
 * The portal users' pictures, fetched once and kept by username + user id (so "ann" and "42" give
 * "ann42"); a user without a picture is kept as null.
 */
object ThumbnailCache {
    private val mutableCache = MutableStateFlow<Map<String, Bitmap?>>(emptyMap())

    val cache: StateFlow<Map<String, Bitmap?>> = mutableCache

    /** Fetches the pictures of the named users of the portal into the cache. */
    suspend fun fetch(usernames: List<String>, portal: Portal, id: String) {
        fetchImagesForUsernames(portal, usernames, id)
    }

    suspend fun fetchImagesForUsernames(portal: Portal?, usernames: List<String>?, id: String?) {
        for (username in usernames.orEmpty()) {
            val bitmap = fetchImageForUsername(username, portal)
            mutableCache.update { it + ((username + id.orEmpty()) to bitmap) }
        }
    }

    /** The user's picture, or null when the user has none or it cannot be read. */
    suspend fun fetchImageForUsername(username: String?, portal: Portal?): Bitmap? {
        if (username == null || portal == null) return null
        return try {
            val user = portal.user?.takeIf { it.username == username } ?: PortalUser(portal, username)
            val bytes = user.fetchThumbnailAsync().await() ?: return null
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /** Fetches the signed-in portal's picture of the user into the cache and gives it. */
    suspend fun downloadThumbnail(id: String, username: String): Bitmap? {
        val portal = SessionManager.currentUser()?.portal ?: return null
        val bitmap = fetchImageForUsername(username, portal)
        mutableCache.update { it + ((username + id) to bitmap) }
        return bitmap
    }
}

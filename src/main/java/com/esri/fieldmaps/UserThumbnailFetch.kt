package com.esri.fieldmaps

import com.esri.account.User

/**
 * Fetch user thumbnail in one-time shot
 */
class UserThumbnailFetch(
    private val user: User,
) {
    suspend fun run() {
        // Fetches a single username, passing the user's portal and unique id.
        ThumbnailCache.fetch(listOf(user.username), user.portal, user.uniqueUserId)
    }
}

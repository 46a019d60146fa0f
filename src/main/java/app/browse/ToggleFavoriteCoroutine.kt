/*
 * Adds the item to the current user's portal favorites, or removes it if it is already a favorite,
 * and then calls ensureConnected with the matching error text. Without a signed-in user, nothing
 * happens.
 */
package app.browse

import app.items.OfflineItem
import app.session2.SessionManager
import com.esri.fieldmaps.beta.R

internal suspend fun BrowseViewModel.toggleFavorite(item: OfflineItem, isFavorite: Boolean) {
    val errorTextId = if (isFavorite) R.string.favorites_remove_error_title else R.string.favorites_add_error_title
    val user = SessionManager.currentUser() ?: return
    val portal = user.portal
    if (isFavorite) removeFromFavorites(portal, item) else addToFavorites(portal, item)
    ensureConnected(errorTextId)
}

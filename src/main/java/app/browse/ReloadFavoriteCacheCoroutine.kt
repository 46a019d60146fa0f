package app.browse

import solvadex.tryLoad
import app.browse.datasources.PortalDataSource
import app.dialog.host.Result
import app.session2.SessionManager
import com.esri.arcgisruntime.portal.PortalQueryParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rebuilds PortalFavoriteCache from the current user's favorites group.
 *
 * The portal is loaded first, then the favorites group is queried page by
 * page until all favorites are loaded.
 */
suspend fun CoroutineScope.reloadFavoriteCache() {
    // The empty list is posted first, so observers see it even when a missing user, a failed
    // portal load or a missing group id stops the reload.
    TrackingItemsHolder.trackedItems.clear()
    TrackingItemsHolder.trackedItemsLiveData.postValue(TrackingItemsHolder.trackedItems.toSet())

    val user = SessionManager.currentUser() ?: return
    val portal = user.portal

    if (portal.tryLoad() is Result.Failure) return
    val favoritesGroupId = portal.user?.favoritesGroupId ?: return

    // Now load the user's favorites group
    val query = "group:$favoritesGroupId ${PortalDataSource.buildQuery()}"
    val params = PortalQueryParameters(query).apply {
        // This fetches pages of 100 sorted by title, and loadFavoritePage follows
        // nextQueryParameters for the remaining pages.
        limit = 100
        sortField = "title"
    }
    withContext(Dispatchers.IO) { loadFavoritePage(portal, params) }
}

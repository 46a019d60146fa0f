/*
 * Resolves an item id to an OfflineItem wrapped in a Result. An empty id or no signed-in user
 * gives Success(null), and "MyTracksItem" gives a tracks item only when the user has tracking
 * access. Other ids try the favorites cache first and load a PortalItem from the user's portal
 * only on a miss. Load and conversion errors come back as PortalError failures.
 */
package app.browse

import solvadex.tryLoad
import android.app.Application
import app.dialog.host.Result
import app.items.OfflineItem
import app.items.TracksItem
import app.map.support.PortalError
import app.offline.FavoriteCache
import app.session2.SessionManager
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import signin.SignInOverlay
import signin.hideSignInOverlay
import signin.showSignInOverlay

internal suspend fun CoroutineScope.itemForItemId(
    itemId: String,
    viewModel: BrowseViewModel,
    isNew: Boolean
): Result<OfflineItem?, Exception> {
    if (itemId.isEmpty()) {
        return Result.Success(null)
    } else if (itemId == "MyTracksItem") {
        val user = SessionManager.currentUser() ?: return Result.Success(null)
        val resources = viewModel.getApplication<Application>().resources
        val item = if (user.hasTrackingAccess()) TracksItem(resources.getString(R.string.my_tracks_item_title)) else null
        return Result.Success(item)
    }

    // Check the favorites cache first.
    FavoriteCache.start()
    // A cache hit returns before the signed-in user is checked, so cached items resolve even
    // without a user.
    FavoriteCache.getItem(itemId)?.let { return Result.Success(it) }

    // Otherwise load the item from the portal
    val user = SessionManager.currentUser() ?: return Result.Success(null)
    val portal = user.portal

    // Before hitting the network, let the user know we're going to load something.
    var signInOverlay: SignInOverlay? = null
    // Example: a new request shows the overlay even when login is required, but a repeat request
    // with loginRequired true shows none.
    if (isNew || !user.loginRequired) {
        signInOverlay = SignInOverlay()
        signInOverlay.showSignInOverlay(true)
    }

    val item = PortalItem(portal, itemId)
    val result = item.tryLoad()
    // The overlay is hidden right after the load and before the result is checked, so it is hidden
    // for both success and failure.
    signInOverlay?.hideSignInOverlay()
    return when (result) {
        is Result.Failure -> Result.Failure(PortalError.ExceptionError(result.exception))
        is Result.Success -> try {
            Result.Success(OfflineItem.OfflineItemFactory.fromPortalItem(item))
        } catch (e: PortalError) {
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(PortalError.ExceptionError(e))
        }
    }
}

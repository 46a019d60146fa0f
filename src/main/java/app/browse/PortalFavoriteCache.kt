/*
 * Shares or unshares an offline item with the signed-in user's favorites group through the
 * portal's REST sharing endpoint, then updates TrackingItemsHolder's tracked set to match and
 * posts a snapshot of it to the LiveData. Both functions report errors as Failure rather than
 * throwing. The one exception is CancellationException, which is rethrown so coroutine
 * cancellation still propagates.
 */
package app.browse

import solvadex.AsyncHelper
import app.dialog.host.Result
import app.dialog.host.Result.Failure
import app.dialog.host.Result.Success
import app.items.OfflineItem
import com.esri.arcgisruntime.portal.Portal
import kotlinx.coroutines.CancellationException

suspend fun addToFavorites(portal: Portal, item: OfflineItem): Result<Unit, Exception> {
    return try {
        // If there is no user or no favorites group id, the function returns Failure at once and
        // no request is sent.
        val favGroupId = portal.user?.favoritesGroupId
            ?: return Failure(Exception("No favorites group"))
        val url = StringBuilder(portal.uri)
            .append("/sharing/rest/content/items/").append(item.itemId)
            .append("/share?f=json&groups=").append(favGroupId)
            .toString()
        AsyncHelper.await(portal.postRequestAsync(url))
        // The tracked set changes only after the await returns without throwing, so a failed share
        // leaves it as it was.
        TrackingItemsHolder.trackedItems.add(item)
        // toSet posts a new set, so observers never see later changes to trackedItems.
        TrackingItemsHolder.trackedItemsLiveData.postValue(TrackingItemsHolder.trackedItems.toSet())
        Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e)
    }
}
suspend fun removeFromFavorites(portal: Portal, item: OfflineItem): Result<Unit, Exception> {
    return try {
        val favGroupId = portal.user?.favoritesGroupId
            ?: return Failure(Exception("No favorites group"))
        val url = StringBuilder(portal.uri)
            .append("/sharing/rest/content/items/").append(item.itemId)
            .append("/unshare?f=json&groups=").append(favGroupId)
            .toString()
        AsyncHelper.await(portal.postRequestAsync(url))
        TrackingItemsHolder.trackedItems.removeIf { it == item }
        TrackingItemsHolder.trackedItemsLiveData.postValue(TrackingItemsHolder.trackedItems.toSet())
        Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e)
    }
}

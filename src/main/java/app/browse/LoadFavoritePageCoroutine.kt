/*
 * Appends each page of portal query results to TrackingItemsHolder.trackedItems and posts a
 * snapshot to its LiveData after every page. It then recurses on the IO dispatcher with the next
 * page's parameters until the query is null or the coroutine is cancelled.
 */
package app.browse

import solvadex.findItems
import app.dialog.host.Result
import app.items.OfflineItem
import kotlinx.coroutines.isActive
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalQueryParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches a single page of favorites into PortalFavoriteCache and then loads
 * the next page while the coroutine is still active. A failed query clears
 * the cache.
 */
internal suspend fun CoroutineScope.loadFavoritePage(
    portal: Portal,
    query: PortalQueryParameters?
) {
    if (!coroutineContext.isActive) return
    // A null query means the previous page was the last one, which ends the recursion.
    query ?: return

    when (val result = portal.findItems(query)) {
        is Result.Failure -> {
            // A failure discards every page gathered so far, not just this one.
            TrackingItemsHolder.trackedItems.clear()
            // toSet() posts a new set, so observers don't see later changes to the mutable
            // collection.
            TrackingItemsHolder.trackedItemsLiveData.postValue(TrackingItemsHolder.trackedItems.toSet())
        }
        is Result.Success -> {
            TrackingItemsHolder.trackedItems.addAll(result.value.results.map {
                OfflineItem.OfflineItemFactory.fromPortalItem(it)
            })
            TrackingItemsHolder.trackedItemsLiveData.postValue(TrackingItemsHolder.trackedItems.toSet())

            if (!coroutineContext.isActive) return
            val next = result.value.nextQueryParameters
            withContext(Dispatchers.IO) { loadFavoritePage(portal, next) }
        }
    }
}

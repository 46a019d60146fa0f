/*
 * Treats a map area as loaded only after the base load succeeds, then drops it from the offline
 * cache and posts the change, and reports its size from local data.
 */
package app.browse2

import android.content.Context
import app.dialog.host.Result
import app.items.DownloadableItem
import app.items.LocalItem
import app.offline.FavoriteCache
import kotlinx.coroutines.CoroutineScope

class OnDemandMapAreaBrowseItem(scope: CoroutineScope, context: Context, dataItem: LocalItem) :
    MapAreaBrowseItem<LocalItem>(scope, context, dataItem) {

    override suspend fun loadItems(): Result<Unit, BrowseItemException> = super.loadItems().let {
        if (it is Result.Success) {
            // The cast requires this LocalItem to also be a DownloadableItem; otherwise it throws.
            val offlineItem = dataItem as DownloadableItem
            FavoriteCache.offlineItems.remove(offlineItem.itemId)
            FavoriteCache.updates.postValue(offlineItem)
            Result.Success(Unit)
        } else {
            it
        }
    }

    override suspend fun fetchDownloadSize(): Result<Long, Exception> {
        return Result.Success(dataItem.downloadedSize)
    }
}

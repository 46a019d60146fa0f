/*
 * Publishes at most one item, the current map, first refreshing it from the favorite cache, the
 * portal or the user's tracking access, depending on its type. loadItems registers with the
 * optional MyTracksProvider so that user events rerun it. It then resolves the item on a
 * background coroutine and publishes it through setItems and finishLoading.
 */
package app.browse.datasources

import solvadex.AsyncHelper
import solvadex.tryLoad
import app.dialog.host.Result
import app.items.MapItem2
import app.items.OfflineItem
import app.items.ServiceItem
import app.items.SyncableItem
import app.items.TracksItem
import app.offline.FavoriteCache
import app.session2.SessionManager
import com.esri.arcgisruntime.portal.PortalItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CurrentMapDataSource(private val name: String, private val provider: MyTracksProvider?) : LoadingDataSource() {
    /** The current-map section of a web map's areas screen (no tracks provider there). */
    constructor(application: android.app.Application, mapItem: MapItem2, name: String) : this(name, null)
    /**
     * The configured item; when it is null, loadItems publishes an empty list and matchesItem
     * returns false.
     */
    var item: OfflineItem? = null

    override fun getName() = name

    override fun loadItems() {
        loading.value = true

        provider?.addDataSource(this)

        callback?.scope?.launch(Dispatchers.Default) {
            var result: OfflineItem? = item
            // This binding shadows the item property, so the branches read the local copy. A
            // ServiceItem that is missing from FavoriteCache, or is not an OfflineItem there,
            // resolves to null and so to an empty list.
            when (val item = result) {
                is ServiceItem -> {
                    result = FavoriteCache.getItem(item.itemId) as? OfflineItem
                }
                is SyncableItem -> {
                    // Use the parent item of the cached copy
                    result = (FavoriteCache.getItem(item.itemId) as? SyncableItem)?.parentItem
                }
                is TracksItem -> {
                    // With no provider, or without tracking access, the elvis falls back to the
                    // configured item itself.
                    result = provider?.let {
                        if (it.user.hasTrackingAccess()) {
                            TracksItem(it.portalUrl)
                        } else {
                            null
                        }
                    } ?: this@CurrentMapDataSource.item
                }
                is MapItem2 -> {
                    // Reload the web map from the portal if it was modified since
                    result = refreshItem(item)
                }
                else -> {}
            }

            // The result's item is awaited before publishing unless the configured item is a
            // SyncableItem.
            if (this@CurrentMapDataSource.item !is SyncableItem && result != null) {
                result.item?.let { AsyncHelper.load(it) }
            }

            setItems(result?.let { listOf(it) } ?: emptyList())

            finishLoading()
        }
    }

    final override fun matchesItem(dataItem: OfflineItem): Boolean {
        val item = this.item ?: return false
        val dataId = dataItem.itemId

        // Also matches when the data item is the parent of a syncable item, so a cached copy and
        // its parent count as the same map.
        return item.itemId == dataId || (item as? SyncableItem)?.parentItem?.itemId == dataId
    }

    private suspend fun refreshItem(mapItem: MapItem2): OfflineItem {
        val user = SessionManager.currentUser() ?: return mapItem
        val portalItem = PortalItem(user.portal, mapItem.itemId)
        // Only a successfully loaded and strictly newer portal item replaces the map: stored 1000
        // ms against portal 2000 ms yields a new MapItem2, while equal times, or no signed-in
        // user, keep the original.
        if (portalItem.tryLoad() is Result.Success && portalItem.modified.time > mapItem.modified.time) {
            return MapItem2(portalItem)
        }
        return mapItem
    }
}

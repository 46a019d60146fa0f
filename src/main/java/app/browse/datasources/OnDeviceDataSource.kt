package app.browse.datasources

import app.items.MapItem2
import app.items.OfflineItem
import app.offline.FavoriteCache

/**
 * The on-device section of a web map's areas screen: the map's areas stored on the device, and
 * those being downloaded.
 */
class OnDeviceDataSource(private val mapItem: MapItem2, private val name: String) : LoadingDataSource() {
    override fun getName() = name

    override fun loadItems() {
        loading.value = true
        val stored: List<OfflineItem> = FavoriteCache.childrenOf(mapItem)
        val downloading = FavoriteCache.activeDownloads.values.filter {
            FavoriteCache.areaPredicate(it, mapItem) && stored.none { s -> s.itemId == it.itemId }
        }
        setItems(stored + downloading)
        finishLoading()
    }
}

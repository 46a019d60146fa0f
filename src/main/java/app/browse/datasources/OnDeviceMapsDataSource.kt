/*
 * Gathers cached map, tracks and service items on a background coroutine and publishes them
 * through the LoadingDataSource item list, adding a tracks entry when the user has tracking
 * access. Each MapItem2 is checked against its portal copy and replaced when the portal version is
 * newer. The source registers itself with the tracks provider on every load and sorts items newest
 * first, using the title to break ties.
 */
package app.browse.datasources

import solvadex.tryLoad
import app.dialog.host.Result
import app.items.MapItem
import app.items.MapItem2
import app.items.OfflineItem
import app.items.ServiceItem
import app.items.TracksItem
import app.offline.FavoriteCache
import app.session2.SessionManager
import com.esri.account.User
import com.esri.arcgisruntime.portal.PortalItem
import java.text.Collator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnDeviceMapsDataSource(private val label: String, user: User, private val context: MyTracksProvider) : LoadingDataSource() {

    override fun getName() = label

    /**
     * Sorts by newest modified time first. Equal timestamps fall back to titles compared with a
     * PRIMARY-strength collator, which ignores case and accents, so "Map" and "map" compare equal.
     */
    private val itemComparator: Comparator<OfflineItem> = run {
        val collator = Collator.getInstance()
        collator.strength = Collator.PRIMARY
        ItemComparator(compareByDescending { it.modified.timeInMillis }, collator)
    }

    override fun comparator(): Comparator<OfflineItem> = itemComparator

    override fun loadItems() {
        // Cancelling the previous job keeps an older load from overwriting the list after a newer
        // one starts.
        job?.cancel()
        loading.value = true
        context.addDataSource(this)

        job = callback?.scope?.launch(Dispatchers.IO) {

            val offlineItems = FavoriteCache.offlineItems.values.filter {
                it is MapItem2 || it is MapItem || it is TracksItem || it is ServiceItem
            }

            // Refreshes run one after another, and each waits on a portal load. Other item kinds
            // pass through unchanged.
            val freshItems = offlineItems.map {
                val old = it
                if (old is MapItem2) {
                    refreshItem(old)
                } else {
                    old
                }
            }

            // add a tracks item for display
            val trackItem = context.user.takeIf { it.hasTrackingAccess() }?.let { TracksItem(context.portalUrl ?: "") }

            setItems(freshItems + listOfNotNull(trackItem))
            finishLoading()
        }
    }

    /**
     * Returns the cached item unless a signed-in portal exists, the portal item loads and its
     * modified time is strictly later. For example, equal times keep the cached copy. A newer item
     * replaces the cache entry, and the old item is kept if the cache returns null.
     */
    private suspend fun refreshItem(item: MapItem2): MapItem2 {
        val user = SessionManager.user
        val portal = user?.portal ?: return item
        val portalItem = PortalItem(portal, item.itemId)

        val loadResult = portalItem.tryLoad()
        if (loadResult !is Result.Success || portalItem.modified.time <= item.modified.time) {
            return item
        }
        return FavoriteCache.add(portalItem)?.apply {
            // keep the previous thumbnail when the refreshed item has none
            if(thumbnail == null){
                thumbnail = item.thumbnail
            }
        } ?: item
    }

    fun accepts(dataItem: OfflineItem) = true

    private class ItemComparator(private val dateComparator: Comparator<OfflineItem>, private val collator: Collator) : Comparator<OfflineItem> {
        override fun compare(first: OfflineItem, second: OfflineItem): Int {
            val dateOrder = dateComparator.compare(first, second)
            if(dateOrder == 0){
                return collator.compare(first.titleFlow.value, second.titleFlow.value)
            }
            return dateOrder
        }
    }
}

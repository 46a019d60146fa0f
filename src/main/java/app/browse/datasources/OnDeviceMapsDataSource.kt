package app.browse.datasources

import solvadex.tryLoad
import app.dialog.host.Result
import app.dispatch.DateComparator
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

class OnDeviceMapsDataSource(override val label: String, user: User, private val context: SourceContext) : ItemDataSource() {

    /**
     * Date order comes first and titles only break ties. PRIMARY strength makes titles that differ
     * only in case or accents compare equal.
     */
    override val comparator: Comparator<OfflineItem> = run {
        val collator = Collator.getInstance()
        collator.strength = Collator.PRIMARY
        ItemComparator(DateComparator(2), collator)
    }

    override fun loadItems() {
        // Cancels any running load so an older job cannot overwrite the newer result.
        job?.cancel()
        loading.value = true
        context.track(this)

        job = host?.scope?.launch(Dispatchers.IO) {

            val offlineItems = FavoriteCache.offlineItems.values.filter {
                it is MapItem2 || it is MapItem || it is TracksItem || it is ServiceItem
            }

            // Only MapItem2 entries are checked against the portal. Other kinds pass through
            // unchanged.
            val freshItems = offlineItems.map {
                val old = it
                if (old is MapItem2) {
                    refreshItem(old).also { _ ->
                        old.release()
                    }
                } else {
                    old
                }
            }

            // add a tracks item for display
            val trackItem = context.user.takeIf { it.hasTrackingAccess() }?.let { TracksItem(context.tracksUrl) }

            setItems(freshItems + listOfNotNull(trackItem))
            onLoaded()
        }
    }

    /**
     * Keeps the cached item when there is no user portal, the load fails, or the portal copy is
     * not strictly newer. Equal timestamps keep the cached copy.
     */
    private suspend fun refreshItem(item: MapItem2): MapItem2 {
        val user = SessionManager.user
        val portal = user?.portal ?: return item
        val portalItem = PortalItem(portal, item.itemId)

        val loadResult = portalItem.tryLoad()
        if (loadResult !is Result.Success || portalItem.modified.time <= item.modified.time) {
            return item
        }
        // Falls back to the cached item when the cache returns no refreshed one.
        return FavoriteCache.add(portalItem)?.apply {
            // keep the previous thumbnail when the refreshed item has none
            if(thumbnail == null){
                thumbnail = item.thumbnail
            }
        } ?: item
    }

    override fun accepts(dataItem: OfflineItem) = true

    private class ItemComparator(private val dateComparator: DateComparator, private val collator: Collator) : Comparator<OfflineItem> {
        override fun compare(first: OfflineItem, second: OfflineItem): Int {
            val dateOrder = dateComparator.compare(first, second)
            if(dateOrder == 0){
                return collator.compare(first.title.value, second.title.value)
            }
            return dateOrder
        }
    }
}

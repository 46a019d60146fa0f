package app.offline

import androidx.lifecycle.MutableLiveData
import app.items.DownloadableItem
import app.items.MapItem2
import app.items.OfflineItem
import app.items.SyncableItem
import com.esri.arcgisruntime.portal.PortalItem
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * The items the app knows by id: every item made from a portal item once (so each id has one
 * instance), the items stored on the device, the downloads under way, and the per-item sync
 * bookkeeping (pending edits, last sync time).
 */
object FavoriteCache {
    /** Every known item by its id. */
    @JvmField
    val cache = ConcurrentHashMap<String, OfflineItem>()

    /** The items stored on the device, by id. */
    @JvmField
    val offlineItems = ConcurrentHashMap<String, OfflineItem>()

    /** The items being downloaded, or whose download failed, by id. */
    @JvmField
    val downloadableItems = ConcurrentHashMap<String, DownloadableItem>()

    /** True once the stored items have been read; the browse lists load after that. */
    @JvmField
    val isReady = MutableStateFlow(false)

    /** An item whose offline state changed; the browse lists reload it. */
    @JvmField
    val updates = MutableLiveData<OfflineItem>()

    private val pendingEdits = ConcurrentHashMap<String, Int>()
    private val lastSyncTimes = ConcurrentHashMap<String, Long>()

    /** The signed-in user's folder for offline items. */
    @JvmField
    var externalFilesDir: File? = null

    @JvmField
    var externalFilesDirs: List<File> = emptyList()

    @JvmField
    var cacheDir: File? = null

    @JvmStatic
    fun getItem(itemId: String): OfflineItem? = cache[itemId] ?: offlineItems[itemId] ?: downloadableItems[itemId]

    /** The folder of an item's offline copy, or null when the item has none on the device. */
    @JvmStatic
    fun getOfflineFile(item: OfflineItem): File? {
        val root = externalFilesDir ?: return null
        val file = File(root, item.itemId)
        return if (file.exists()) file else null
    }

    /** Whether the item itself is stored on the device. */
    @JvmStatic
    fun hasOfflineCopy(item: OfflineItem): Boolean = offlineItems.containsKey(item.itemId)

    /** Whether an area of the web map is stored on the device. */
    @JvmStatic
    fun hasOfflineAreas(item: MapItem2): Boolean =
        offlineItems.values.any { it is SyncableItem && it.parentItem.isSameItem(item) }

    /** The stored areas of the web map. */
    @JvmStatic
    fun childrenOf(item: OfflineItem): List<SyncableItem> =
        offlineItems.values.filterIsInstance<SyncableItem>().filter { it.parentItem.isSameItem(item) }

    @JvmStatic
    fun countPendingEdits(itemId: String): Int = pendingEdits[itemId] ?: 0

    @JvmStatic
    fun updateEditCount(itemId: String, count: Int) {
        pendingEdits[itemId] = count
    }

    @JvmStatic
    fun getLastSyncTime(itemId: String): Long? = lastSyncTimes[itemId]

    @JvmStatic
    fun setLastSyncTime(itemId: String, time: Long) {
        lastSyncTimes[itemId] = time
    }

    /**
     * Makes the web map item of a newer version of a portal item; it replaces the known instance
     * of its id, on the device list too when the map is stored there.
     */
    @JvmStatic
    fun add(portalItem: PortalItem): MapItem2? {
        val item = MapItem2(portalItem)
        cache[item.itemId] = item
        if (offlineItems.containsKey(item.itemId)) {
            offlineItems[item.itemId] = item
        }
        return item
    }

    /** Records a stored item; it replaces the known instance of its id. */
    @JvmStatic
    fun addItem(item: OfflineItem) {
        cache[item.itemId] = item
        offlineItems[item.itemId] = item
        updates.postValue(item)
    }

    /** Forgets a stored item; its folder is deleted. */
    @JvmStatic
    fun removeItem(item: OfflineItem) {
        offlineItems.remove(item.itemId)
        downloadableItems.remove(item.itemId)
        getOfflineFile(item)?.deleteRecursively()
        updates.postValue(item)
    }

    /**
     * Marks the stored items as read. The download code registers each stored item through
     * addItem (the offline part owns the folder layout the items are read back from).
     */
    @JvmStatic
    fun load() {
        isReady.value = true
    }
}

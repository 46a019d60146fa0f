package app.offline

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.items.DownloadableItem
import app.items.PortalItemAdapter
import app.items.MapItem
import app.items.MapItem2
import app.items.OfflineItem
import app.items.SyncableItem
import app.session2.SessionManager
import app.utils.MapUtils.toSafeFileName
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult
import com.esri.offline.OfflineItemInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger
import com.esri.arcgisruntime.portal.PortalItem
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The offline items on this device (map packages, downloaded map areas) of the signed-in user:
 * which items are known and downloading, where their files are, and their sync records (last sync
 * time, unsynced edit count, errors of the last sync).
 *
 * Files of a user live under <external files>/<user>: packages/<id>.mmpk (map packages),
 * metadata/<id>.json and .png (a package's info and thumbnail), mapareas/<map id>/<area id>/ (a
 * downloaded area, with its info.json), packages/<id><extension> and localitems/<id>/<id>.json (a
 * downloaded portal item, such as a reference basemap, and its info) and sync.json (the sync
 * records).
 */
object FavoriteCache {
    /** The app's cache folder; temporary downloads go under it. Set by FieldMapsApplication. */
    @JvmField
    var cacheDir: File? = null

    /** Where offline data is kept. Set by FieldMapsApplication. */
    @JvmField
    var externalFilesDir: File? = null

    /** Every usable external files folder (device storage first). */
    @JvmField
    var externalFilesDirs: List<File> = emptyList()

    /** Gives the application context. Set by FieldMapsApplication. */
    @JvmField
    var contextProvider: (() -> Context)? = null

    /** Every known item by its id. */
    @JvmField
    val cache = ConcurrentHashMap<String, OfflineItem>()

    /** The items stored on the device, by id. */
    val offlineItems = ConcurrentHashMap<String, OfflineItem>()

    /** The items being downloaded, or whose download failed, by id. */
    @JvmField
    val downloadableItems = ConcurrentHashMap<String, DownloadableItem>()

    /** The items whose download is queued or running, by id. */
    @JvmField
    val activeDownloads = ConcurrentHashMap<String, DownloadableItem>()

    /** The items being synced. */
    @JvmField
    val activeJobs: MutableSet<SyncableItem> = ConcurrentHashMap.newKeySet()

    /** Sync records by item id. */
    @JvmField
    val syncInfos = ConcurrentHashMap<String, SyncRecord>()

    /** The errors of an item's last sync: the names of the layers and tables that failed, and a summary. */
    @JvmField
    val syncErrors = ConcurrentHashMap<String, Pair<Set<String>, SyncErrorSummary>>()

    /** For an item that uses a downloaded reference basemap: the basemap file's path, by item id. */
    @JvmField
    val references = ConcurrentHashMap<String, String>()

    /** An item whose offline state changed; the browse lists reload it. */
    @JvmField
    val updates = MutableLiveData<OfflineItem>()

    /** Whether the sync records of the signed-in user have been read. */
    val isLoaded = MutableStateFlow(false)

    /** The signed-in user's setting flow that FieldMapsApplication hands over on each user change. */
    @JvmField
    var settingFlow: MutableStateFlow<*>? = null

    /** What is kept of an item's syncs. */
    @Serializable
    data class SyncRecord(
        val lastSyncTime: Long? = null,
        val editCount: Int = 0,
        val downloadedDate: Long? = null,
    )

    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun getItem(itemId: String): OfflineItem? = cache[itemId] ?: offlineItems[itemId] ?: downloadableItems[itemId]

    /** The folder of the signed-in user's offline data (a guest gets their own). */
    @JvmStatic
    fun userDirectory(): File {
        val root = externalFilesDir ?: contextProvider?.invoke()?.filesDir ?: File(".")
        val user = SessionManager.currentUser()?.uniqueUserId.toSafeFileName() ?: "anonymous"
        return root.resolve(user)
    }

    @JvmStatic
    fun packagesFolder(): File = userDirectory().resolve("packages").apply { mkdirs() }

    @JvmStatic
    fun metadataFolder(): File = userDirectory().resolve("metadata").apply { mkdirs() }

    @JvmStatic
    fun localItemsFolder(): File = userDirectory().resolve("localitems").apply { mkdirs() }

    @JvmStatic
    fun mapAreasFolder(): File = userDirectory().resolve("mapareas").apply { mkdirs() }

    /** Where a download is written before it is complete. */
    @JvmStatic
    fun tempDirectory(): File = (cacheDir ?: userDirectory()).resolve("downloads").apply { mkdirs() }

    /**
     * The folder of a downloaded map area (mapareas/<map>/<area>) or of the map it belongs to
     * (mapareas/<map>). Null for a map package, which is one file, and for other items.
     */
    @JvmStatic
    fun downloadFolder(item: OfflineItem?): File? = when (item) {
        is SyncableItem -> mapAreasFolder().resolve(item.parentItem.itemId).resolve(item.itemId)
        is MapItem2 -> mapAreasFolder().resolve(item.itemId)
        else -> null
    }

    /** What a downloaded item opens from: the package file, or the area's folder. Null when not on the device. */
    @JvmStatic
    fun getOfflineFile(item: OfflineItem): File? {
        val file = when (item) {
            is MapItem -> packagesFolder().resolve(item.itemId + ".mmpk")
            else -> downloadFolder(item)
        }
        return file?.takeIf { it.exists() }
    }

    /** The downloaded file of [item] (the same as [getOfflineFile]). */
    fun getFile(item: OfflineItem): File? = getOfflineFile(item)

    /** Whether the item itself is stored on the device. */
    @JvmStatic
    fun hasOfflineCopy(item: OfflineItem): Boolean = offlineItems.containsKey(item.itemId)

    /** Whether an area of the web map is stored on the device. */
    @JvmStatic
    fun hasOfflineAreas(item: MapItem2): Boolean =
        offlineItems.values.any { it is SyncableItem && it.parentItem.isSameItem(item) }

    /** Whether [item] is an area of the web map [map]. */
    @JvmStatic
    fun areaPredicate(item: OfflineItem, map: OfflineItem): Boolean =
        item is SyncableItem && item.parentItem.isSameItem(map)

    /** The stored areas of the web map. */
    @JvmStatic
    fun childrenOf(item: OfflineItem): List<SyncableItem> =
        offlineItems.values.filterIsInstance<SyncableItem>().filter { it.parentItem.isSameItem(item) }

    /** The folder for caches that can be rebuilt, such as the tile caches of download areas. */
    @JvmStatic
    fun cacheDirectory(): File = (cacheDir ?: userDirectory()).apply { mkdirs() }

    /**
     * The downloaded package (tile or vector tile package) of the portal item with this id, such
     * as a map's reference basemap; null when it is not on the device.
     */
    @JvmStatic
    fun getCacheFile(itemId: String): File? =
        packagesFolder().listFiles()?.firstOrNull { it.isFile && it.nameWithoutExtension == itemId && it.extension != "mmpk" }

    /** A reference basemap file by its stored path; null when it is gone. */
    @JvmStatic
    fun referencedFile(path: String): File? = File(path).takeIf { it.exists() }

    /** Notes that an item's download is queued; the item is known from then on. */
    @JvmStatic
    fun registerDownload(item: DownloadableItem) {
        cache[item.itemId] = item
        downloadableItems[item.itemId] = item
        activeDownloads[item.itemId] = item
        updates.postValue(item)
    }

    /** Records a stored item; it replaces the known instance of its id and no longer counts as downloading. */
    @JvmStatic
    fun addItem(item: OfflineItem) {
        cache[item.itemId] = item
        offlineItems[item.itemId] = item
        downloadableItems.remove(item.itemId)
        activeDownloads.remove(item.itemId)
        updates.postValue(item)
    }

    /**
     * Records the downloaded reference basemap an item's map uses, and leaves a marker
     * (referenced_by/<item id>) beside the basemap file, so the basemap is kept while an item
     * uses it. Nothing is recorded without a directory and a file name.
     */
    @JvmStatic
    fun setReferenceBasemap(item: OfflineItem, directory: String?, filename: String?) {
        if (directory.isNullOrEmpty() || filename.isNullOrEmpty()) return
        val basemap = File(directory, filename)
        references[item.itemId] = basemap.absolutePath
        File(directory, "referenced_by").apply { mkdirs() }.resolve(item.itemId).createNewFile()
    }

    /** The size in bytes of a file, or of all files in a folder. */
    @JvmStatic
    fun sizeOf(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /**
     * Forgets a removed item's records. With keepExisting the item itself stays known (it can be
     * downloaded again from the list it is in).
     */
    @JvmStatic
    fun removeItem(item: OfflineItem, keepExisting: Boolean) {
        offlineItems.remove(item.itemId)
        activeDownloads.remove(item.itemId)
        if (!keepExisting) {
            downloadableItems.remove(item.itemId)
            cache.remove(item.itemId)
        }
        syncInfos.remove(item.itemId)
        syncErrors.remove(item.itemId)
        saveSyncRecords()
        updates.postValue(item)
    }

    /** Forgets a stored item; its files are deleted. */
    @JvmStatic
    fun removeItem(item: OfflineItem) {
        getOfflineFile(item)?.deleteRecursively()
        removeItem(item, false)
    }

    /** Writes a downloaded item's info: in its folder for a map area, in metadata for a package. */
    @JvmStatic
    fun writeInfo(info: OfflineItemInfo, item: OfflineItem) {
        val file = when (item) {
            is SyncableItem -> downloadFolder(item)?.apply { mkdirs() }?.resolve("info.json")
            is PortalItemAdapter -> localItemsFolder().resolve(item.itemId).apply { mkdirs() }.resolve(item.itemId + ".json")
            else -> metadataFolder().resolve(item.itemId + ".json")
        } ?: return
        file.writeText(json.encodeToString(info))
    }

    /** Reads back what [writeInfo] wrote; null when there is none or it cannot be read. */
    @JvmStatic
    fun readInfo(item: OfflineItem): OfflineItemInfo? {
        val file = when (item) {
            is SyncableItem -> downloadFolder(item)?.resolve("info.json")
            is PortalItemAdapter -> localItemsFolder().resolve(item.itemId).resolve(item.itemId + ".json")
            else -> metadataFolder().resolve(item.itemId + ".json")
        } ?: return null
        return try {
            json.decodeFromString<OfflineItemInfo>(file.readText())
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun saveThumbnail(file: File, thumbnail: ByteArray?) {
        if (thumbnail != null) file.writeBytes(thumbnail)
    }

    @JvmStatic
    fun getLastSyncTime(itemId: String): Long? = syncInfos[itemId]?.lastSyncTime

    @JvmStatic
    fun setLastSyncTime(itemId: String, time: Long) = updateRecord(itemId) { it.copy(lastSyncTime = time) }

    @JvmStatic
    fun setDownloadedDate(time: Long, itemId: String) = updateRecord(itemId) { it.copy(downloadedDate = time) }

    /** The number of edits made on the device since the item's last sync. */
    @JvmStatic
    fun countPendingEdits(itemId: String): Int = syncInfos[itemId]?.editCount ?: 0

    @JvmStatic
    fun updateEditCount(itemId: String, count: Int) = updateRecord(itemId) { it.copy(editCount = count) }

    /** Counts the local edits (adds, updates, deletes) of the map's editable tables. */
    @JvmStatic
    suspend fun updateEditCount(itemId: String, map: ArcGISMap) {
        val tables = map.operationalLayers.filterIsInstance<FeatureLayer>().mapNotNull { it.featureTable as? ArcGISFeatureTable } +
                map.tables.filterIsInstance<ArcGISFeatureTable>()
        val (adds, updates, deletes) = Triple(mutableListOf<com.esri.arcgisruntime.data.Feature>(),
            mutableListOf<com.esri.arcgisruntime.data.Feature>(), mutableListOf<com.esri.arcgisruntime.data.Feature>())
        FeatureEditsFetcher(tables = tables, adds = adds, updates = updates, deletes = deletes).fetch()
        val count = adds.size + updates.size + deletes.size
        Logger.log("[$itemId] - Local edits: $count", Logger.LogCategory.LocalEditCount)
        updateEditCount(itemId, count)
    }

    /**
     * Keeps the errors of a sync: the failed layers' and tables' names and a summary of their
     * errors. A sync without errors clears them.
     */
    @JvmStatic
    fun saveSyncResult(itemId: String, result: OfflineMapSyncResult) {
        if (!result.hasErrors()) {
            syncErrors.remove(itemId)
            return
        }
        val names = mutableSetOf<String>()
        val exceptions = mutableListOf<Exception>()
        result.layerResults.forEach { (layer, layerResult) ->
            if (layerResult.hasErrors()) {
                names += layer.name
                layerResult.error?.let { exceptions += it }
            }
        }
        result.tableResults.forEach { (table, tableResult) ->
            if (tableResult.hasErrors()) {
                names += table.tableName
                tableResult.error?.let { exceptions += it }
            }
        }
        syncErrors[itemId] = names to SyncErrorSummary.ExceptionSyncErrors(exceptions)
    }

    /** Marks the item's sync as failed so its list entry and the map show it. */
    @JvmStatic
    fun reportSyncFailure(context: Context, item: SyncableItem) {
        item.syncStatusFlow.value = SyncableItem.SyncState.SYNC_FAILED
        updates.postValue(item)
    }

    /** The user whose sync records are read. */
    private var loadedUser: String? = null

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

    /** Reads the signed-in user's sync records, once for each sign-in (signing out unloads them). */
    @JvmStatic
    fun start() {
        val user = SessionManager.currentUser()?.uniqueUserId ?: return
        if (user == loadedUser && isLoaded.value) return
        loadedUser = user
        loadSyncRecords()
    }

    private fun loadSyncRecords() {
        val file = userDirectory().resolve("sync.json")
        syncInfos.clear()
        if (file.exists()) {
            try {
                syncInfos.putAll(json.decodeFromString<Map<String, SyncRecord>>(file.readText()))
            } catch (e: Exception) {
                Logger.log("Failed to read sync records: $e", Logger.LogCategory.Offline)
            }
        }
        isLoaded.value = true
    }

    private fun updateRecord(itemId: String, change: (SyncRecord) -> SyncRecord) {
        syncInfos[itemId] = change(syncInfos[itemId] ?: SyncRecord())
        saveSyncRecords()
    }

    private fun saveSyncRecords() {
        try {
            val directory = userDirectory().apply { mkdirs() }
            directory.resolve("sync.json").writeText(json.encodeToString(syncInfos.toMap()))
        } catch (e: Exception) {
            Logger.log("Failed to save sync records: $e", Logger.LogCategory.Offline)
        }
    }
}

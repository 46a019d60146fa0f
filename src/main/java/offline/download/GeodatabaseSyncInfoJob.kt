/*
 * Opens the item's downloaded mobile map package on the default dispatcher, loads it and its first
 * map, and returns the sync infos that SyncInfoCollector gathers from that map. A missing download
 * folder, a package without maps, or a failing map load each yield an empty list.
 */
package offline.download

import solvadex.awaitLoad
import com.esri.arcgisruntime.mapping.MobileMapPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.offline.FavoriteCache
import app.items.OfflineItem
import app.offline.SyncInfoCollector
import com.esri.offline.SyncGeodatabaseInfo

suspend fun geodatabaseSyncInfoJob(
    item: OfflineItem, downloader: MapDownloader
): List<SyncGeodatabaseInfo> = withContext(Dispatchers.Default) {
    val fullDownloadsDirectory =
        FavoriteCache.downloadFolder(item) ?: return@withContext emptyList()
    val mutableList = mutableListOf<SyncGeodatabaseInfo>()
    val mmpk = MobileMapPackage(fullDownloadsDirectory.path)
    // A package that fails to load has no maps.
    runCatching { mmpk.awaitLoad() }
    // Only the first map is read; without one the package is closed before the early return.
    val map = mmpk.maps.firstOrNull() ?: kotlin.run {
        mmpk.close()
        return@withContext mutableList
    }
    try {
        map.awaitLoad()
        val items = SyncInfoCollector.collectSyncInfos(map)
        mutableList.addAll(items)
    } catch (e: Exception) {
        // a map that fails to load contributes no entries
    }
    // Reached after the map was loaded or its failure swallowed, so the package is closed on both
    // paths.
    mmpk.close()
    mutableList
}

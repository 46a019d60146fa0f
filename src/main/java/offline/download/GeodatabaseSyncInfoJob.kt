package offline.download

import solvadex.awaitMapLoad
import solvadex.awaitPackageLoad
import com.esri.arcgisruntime.mapping.MobileMapPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.offline.FavoriteCache
import app.items.OfflineItem

/**
 * Collects sync infos from the first map of the package in the item's download folder. The result
 * is empty when there is no folder or no map, or when loading fails.
 */
suspend fun geodatabaseSyncInfoJob(
    item: OfflineItem, downloader: MapDownloader
): List<Any> = withContext(Dispatchers.Default) {
    val fullDownloadsDirectory =
        FavoriteCache.downloadFolder(item) ?: return@withContext emptyList()
    val mutableList = mutableListOf<Any>()
    val mmpk = MobileMapPackage(fullDownloadsDirectory.path)
    mmpk.awaitPackageLoad()
    val map = mmpk.maps.firstOrNull() ?: kotlin.run {
        mmpk.close()
        return@withContext mutableList
    }
    try {
        map.awaitMapLoad()
        // collectSyncInfos is an extension scoped to the repository.
        val items = with(downloader.repository) {
            map.collectSyncInfos()
        }
        mutableList.addAll(items)
    } catch (e: Exception) {
        // a map that fails to load contributes no entries
    }
    // The package is closed on both the success and the failure path.
    mmpk.close()
    mutableList
}

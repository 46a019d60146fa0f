/*
 * Lists the offline map areas of a web map by asking an OfflineMapTask for the map's prepared
 * areas on a background coroutine. It publishes them together with local items whose
 * download failed for the same map. Loading is flagged on start and cleared by finishLoading after
 * setItems.
 */
package app.browse.datasources

import app.dialog.host.Result
import app.items.DownloadableItem
import app.items.PreplannedMapAreaData
import solvadex.AsyncHelper
import app.items.LocalItem
import app.items.MapItem2
import app.items.OfflineItem
import app.offline.FavoriteCache
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapAreasDataSource(private val parentWebmap: MapItem2, private val name: String) : LoadingDataSource() {
    override fun getName() = name

    override fun loadItems() {
        loading.value = true

        callback?.scope?.launch(Dispatchers.Default) {
            val task = OfflineMapTask(parentWebmap.portalItem)
            var result = emptyList<OfflineItem>()
            when(val downloadResult = preplannedAreas(task, parentWebmap)) {
                is Result.Success -> {
                    result = downloadResult.value
                }
                is Result.Failure -> {
                    // Only an ArcGISRuntimeException cause whose message mentions weak_ptr
                    // triggers the single retry; any other failure, or a failed retry, leaves the
                    // result empty.
                    val exception = downloadResult.exception.cause
                    val message = (exception as? ArcGISRuntimeException)?.message
                    if (message?.contains("weak_ptr") == true) {
                        // Retry once when the failure is a weak_ptr error
                        val secondResult = preplannedAreas(task, parentWebmap)
                        if (secondResult is Result.Success) {
                            result = secondResult.value
                        }
                    }
                }
            }

            // Failed local downloads for this map come first, then the fetched areas, so earlier
            // failures still show when the fetch fails.
            val downloadableItems = FavoriteCache.downloadableItems.values.filter { it is LocalItem && it.parentItem.isSameItem(parentWebmap) && it.stateFlow.value == DownloadableItem.DownloadState.FAILED } + result
            setItems(downloadableItems)

            finishLoading()
        }
    }

    /**
     * The prepared areas of the web map, one item per area (the known instance when the area was
     * listed before).
     */
    private suspend fun preplannedAreas(task: OfflineMapTask, parent: MapItem2): Result<List<OfflineItem>, Exception> =
        when (val areas = AsyncHelper.awaitFuture(task.preplannedMapAreasAsync)) {
            is Result.Success -> Result.Success(areas.value.map { area ->
                // The area's item (its title) is read once the area has loaded.
                AsyncHelper.load(area)
                val portalItem = area.portalItem
                FavoriteCache.getItem(portalItem.itemId) as? PreplannedMapAreaData
                    ?: PreplannedMapAreaData(portalItem.itemId, portalItem.title, parent, area).also {
                        FavoriteCache.cache[it.itemId] = it
                    }
            })
            is Result.Failure -> areas
        }
}

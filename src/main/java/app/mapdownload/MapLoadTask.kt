package app.mapdownload

import com.esri.arcgisruntime.mapping.ArcGISMap
import kotlinx.coroutines.CoroutineScope
import solvadex.awaitLoad
import kotlin.coroutines.Continuation

/**
 * Started by the map preview card's action button: loads [map] with the loading flag on, then
 * marks the download ready.
 */
class MapLoadTask(
    private val viewModel: DownloadMapAreaViewModel,
    private val map: ArcGISMap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingLive.value = true
        map.awaitLoad()
        viewModel.loadingLive.value = false
        viewModel.downloadReady.value = true
    }
}

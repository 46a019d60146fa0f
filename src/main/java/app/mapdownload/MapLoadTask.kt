package app.mapdownload

import app.dialog.host.triggerEvent
import app.items.LocalItem
import app.items.MapItem2
import com.esri.arcgisruntime.mapping.ArcGISMap
import kotlinx.coroutines.CoroutineScope
import solvadex.awaitLoad
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * Started by the map preview card's action button: loads [map] with the loading flag on, then
 * marks the download ready. The area the user framed then becomes a new area of the map (its
 * definition from the view model, its item the map's, whose type keywords tell whether it can be edited and
 * synced), which the user's session downloads, and the screen closes.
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
        val parent = viewModel.getMapItem() as? MapItem2 ?: return
        val itemId = UUID.randomUUID().toString().replace("-", "")
        val definition = DownloadMapAreaViewModel.generateOfflineOptions(viewModel, map.version) ?: return
        viewModel.download(LocalItem(definition.name, itemId, parent, null, definition, definition.portalItem))
        viewModel.closeRequests.triggerEvent()
    }
}

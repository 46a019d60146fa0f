package app.browse

import app.browse2.BrowseItem
import app.dialog.host.postEvent
import app.items.MapItem2
import com.esri.fieldmaps.beta.R

/**
 * Runs the portal check for the tapped accessory's portal item and, unless the
 * connection check reports an error, shows the details for [item].
 */
internal class AccessoryTapCoroutine(private val viewModel: BrowseViewModel, private val accessory: BrowseItem<*>, private val item: MapItem2) {
    suspend operator fun invoke() {
        // The cast throws if the accessory's data item is not a MapItem2.
        val portalItem = (accessory.dataItem as MapItem2).portalItem
        viewModel.checkPortalConnection(portalItem)
        val isOffline = viewModel.ensureConnected(R.string.offline_areas_error_title)
        // Details are posted only when the connection check reports no offline error.
        if (isOffline) {
            return
        }
        viewModel.mutableShowDetails.postEvent(item)
    }
}

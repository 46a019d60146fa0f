/*
 * Decides how a browse item's download begins: directly, or first through an upload step or a
 * confirmation dialog. Nothing happens when cellular use is not allowed. Online preplanned areas
 * that are available online branch on favorite status: favorites get a FeatureUploader posted as
 * an action event, others get a reference-basemap confirmation dialog. Other online preplanned
 * areas may need a spatial warning confirmation, and offline use or non-preplanned items download
 * straight away.
 */
package app.browse

import android.app.Application
import app.solvadex.tryLoad
import app.browse2.BrowseItem
import app.browse2.PreplannedMapAreaBrowseItem
import app.dialog.AlertDialogData
import app.dialog.host.postEvent
import app.items.DownloadableItem
import app.items.PortalItemAdapter
import app.items.PreplannedMapAreaData
import app.offline.FavoriteCache
import app.session2.SessionManager
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.beta.R

class DownloadCoroutine(
    private val viewModel: BrowseViewModel,
    private val online: Boolean,
    private val browseItem: BrowseItem<*>
) {
    suspend operator fun invoke() {
        if (!viewModel.checkCellularAllowed()) {
            return
        }

        // Null for any other item type, which sends it down the direct download path below.
        val preplanned = browseItem as? PreplannedMapAreaBrowseItem

        if (online && preplanned != null) {
            val prepItem = preplanned.dataItem as PreplannedMapAreaData
            if (prepItem.isAvailableOnline()) {
                if (FavoriteCache.isFavorite(prepItem.portalItemId())) {
                    // With no current user or item id the whole action stops without feedback.
                    val session = SessionManager.currentUser() ?: return
                    val portal = session.portal
                    val portalItemId = prepItem.itemId ?: return
                    val portalItem = PortalItem(portal, portalItemId)
                    portalItem.tryLoad()
                    // The uploader gets the cellular check and a callback that runs
                    // startItemAction again for this browse item with the online flag it is given.
                    val uploader = FeatureUploader(
                        PortalItemAdapter(portalItem, portalItemId),
                        { viewModel.checkCellularAllowed() },
                        { online -> viewModel.startItemAction(browseItem, online) }
                    )
                    viewModel.mutableActionEvents.postEvent(uploader)
                } else {
                    // Ask the user to confirm using the reference basemap
                    val resources = viewModel.getApplication<Application>().resources
                    // Not cancelable, so the user must pick a button; only the positive one gets a
                    // handler here.
                    val dialogData = AlertDialogData(
                        title = resources.getString(R.string.basemap_reference_title),
                        message = resources.getString(R.string.basemap_reference_message, prepItem.itemId ?: ""),
                        positiveButtonText = resources.getString(R.string.basemap_reference_continue),
                        negativeButtonText = resources.getString(R.string.basemap_reference_cancel),
                        cancelable = false,
                        destructive = false,
                        onPositive = ReferenceBasemapPromptAction(viewModel, prepItem)
                    )
                    viewModel.mutableConfirmDialog.postEvent(dialogData)
                }
                // Nothing below runs for available-online preplanned areas; any further step is
                // left to the posted uploader or dialog handler.
                return;
            }
        }

        // Reached for offline use, non-preplanned items, or preplanned areas not available online.
        if (!online || preplanned == null) {
            viewModel.startDownload(browseItem.dataItem as DownloadableItem)
        } else {
            val prepItem = preplanned.dataItem as PreplannedMapAreaData
            // Only areas flagged for a spatial warning wait for confirmation; the positive button
            // hands off to ReferenceBasemapPreplannedHandler rather than downloading here.
            if (prepItem.needsSpatialWarning()) {
                // Ask for confirmation before continuing
                val resources = viewModel.getApplication<Application>().resources
                val dialogData = AlertDialogData(
                    title = resources.getString(R.string.basemap_reference_spatial_title),
                    message = resources.getString(R.string.basemap_reference_spatial_message),
                    positiveButtonText = resources.getString(R.string.basemap_reference_continue),
                    negativeButtonText = resources.getString(R.string.basemap_reference_cancel),
                    cancelable = false,
                    destructive = false,
                    onPositive = ReferenceBasemapPreplannedHandler(viewModel, prepItem)
                )
                viewModel.mutableConfirmDialog.postEvent(dialogData)
            } else {
                viewModel.startDownload(browseItem.dataItem as DownloadableItem)
            }
        }
    }
}

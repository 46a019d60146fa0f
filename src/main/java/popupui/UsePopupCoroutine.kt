/*
 * Publishes a popup's expression manager and feature, then builds the related-item flag list: the
 * first flag always, a second when the popup defines media of a known type, and a third added
 * later once attachments are fetched. LiveData writes run on Main, and index 0 is selected when
 * nothing is.
 */
package popupui

import solvadex.fetchAttachments
import app.dialog.host.Result
import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gets the TalriRioManager for the popup, stores it together with the feature
 * and sets up the related items including attachments.
 */
suspend fun usePopup(
    viewModel: PopupContainerViewModel,
    popup: Popup,
    feature: ArcGISFeature
) {
    // Resolved on the caller's dispatcher; only the block below runs on Main.
    val expressionManager =
        viewModel.getSharedDataSource().getTalriRioManager(popup)
    withContext(Dispatchers.Main) {
        viewModel.popupInfo.value = expressionManager
        viewModel.feature.value = feature

        // Populate related items
        val isShowMedia: Boolean = expressionManager.popupManager.isShowMedia
        val lst: ArrayList<PopupFlag> = ArrayList()
        lst.add(PopupFlag.PopupFlagOn.instance)

        if (isShowMedia) {
            // Example: three media items, one of type UNKNOWN, give 2 and add the second flag; a
            // null manager counts 0.
            val numMediaItems =
                viewModel.popupInfoLive.value?.popupManager?.let { manager ->
                    manager.popup.popupDefinition.media
                        .filter { item -> item.type != PopupMedia.Type.UNKNOWN }
                }?.size ?: 0
            if (numMediaItems > 0) {
                lst.add(PopupFlag.PopupFlagOff.instance)
            }
        }
        // Attachments Info
        val showAttachments = expressionManager.popupManager.isShowAttachments
        val attMgr = expressionManager.popupManager.attachmentManager
        if (showAttachments && attMgr != null) {
            // Does not wait: the list is published below at once and republished with the third
            // flag when the fetch ends.
            viewModel.viewModelScope.launch {
                val immutableAtts = withContext(Dispatchers.Default) {
                    (fetchAttachments(attMgr) as? Result.Success)?.value
                }
                val atts = immutableAtts ?: emptyList()

                // valid attachments exclude the GNSS metadata file
                val validAtts = atts.any { att -> att.name != "_gnss_metadata.json" }
                // Skips the update if another manager was published while attachments loaded.
                if (validAtts && viewModel.popupInfoLive.value === expressionManager) {
                    lst.add(PopupFlag.PopupFlagNone.instance)
                    viewModel.relatedItems.value = lst

                    // If no item is selected, select the first one
                    if (viewModel.selectedIndexLive.value == -1) {
                        viewModel.selectedIndex.value = 0
                    }
                }
            }
        }
        viewModel.relatedItems.value = lst

        // If no item is selected, select the first one
        if (viewModel.selectedIndexLive.value == -1) {
            viewModel.selectedIndex.value = 0
        }
    }
}

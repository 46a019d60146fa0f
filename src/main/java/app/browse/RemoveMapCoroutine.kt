/*
 * Removes a map item from the browse list, then reloads the browse item's contents and reacts to
 * the outcome. A cancelled load logs and posts an error dialog titled with the item's title. A
 * successful load deletes the parent of a syncable map area's data item.
 */
package app.browse

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.browse2.MapAreaBrowseItem
import app.browse2.BrowseItemBase
import app.browse2.BrowseItemException
import app.dialog.DialogRequest
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.items.SyncableItem
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch
import logging.Logger

class RemoveMapCoroutine(
    private val viewModel: BrowseViewModel,
    private val browseItem: BrowseItemBase<*>
) {
    suspend operator fun invoke() {
        // Launched separately in viewModelScope, so loadItems below starts without waiting for the
        // removal.
        viewModel.viewModelScope.launch {
            viewModel.browseSegue.callbacks?.removeItem(browseItem.dataItem)
        }
        when (val result = browseItem.loadItems()) {
            is Result.Failure -> {
                val resources = viewModel.getApplication<Application>().resources
                val title = resources.getString(R.string.remove_failed_title, browseItem.title)
                // Only cancellation is reported; other failure exceptions end here with no dialog
                // or log.
                when (result.exception) {
                    is BrowseItemException.Cancelled -> {
                        val message = resources.getString(R.string.remove_map_error_unable_to_remove)
                        Logger.logError(message, Logger.LogCategory.Download)
                        viewModel.mutableDialog.postEvent(DialogRequest(title, message));
                    }
                }
            }
            is Result.Success -> {
                // Deletion happens only for map-area items whose data item is a SyncableItem with
                // a non-null parent.
                val item = browseItem as? MapAreaBrowseItem
                ((item?.dataItem as? SyncableItem)?.parentItem)?.delete()
            }
        }
    }
}

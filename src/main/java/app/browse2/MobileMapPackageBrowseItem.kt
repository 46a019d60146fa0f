/*
 * Presents a downloaded mobile map package as a browse list entry whose icon, tint, subtitles and
 * flags follow the item's update check state. The constructor subscribes to that state, so each
 * change reruns updateViews. updateViews resets the display to a downloaded default and then
 * overrides it per state. checkForUpdate and fetchDownloadSize run on the default dispatcher and
 * fail with InvalidParameterException when SessionManager has no current user. checkedFlag is
 * shared state: updateViews and downloadUpdate clear it, and while it stays set an unchecked state
 * shows the expired title.
 */
package app.browse2

import solvadex.tryLoad
import android.content.Context
import android.text.format.Formatter
import app.dialog.host.Result
import app.items.BaseItem
import app.items.UpdatableItem.UpdateStateValue
import androidx.lifecycle.asFlow
import kotlinx.coroutines.launch
import app.items.DownloadableItem
import app.items.MapItem
import app.offline.FavoriteCache
import app.session2.SessionManager
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.fieldmaps.beta.R
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import offline.download.DownloadError

class MobileMapPackageBrowseItem(scope: CoroutineScope, context: Context, dataItem: MapItem)
    : DownloadableBrowseItem<MapItem>(scope, context, dataItem), MapItemSource<MapItem> {

    /**
     * The collection runs in the given scope, so refreshing stops only when that scope is
     * cancelled.
     */
    init {
        // Refresh the views whenever the update state changes
        scope.launch { dataItem.checkedState.asFlow().collect {
            updateViews()
        } }
    }

    /**
     * Every display field is reset to the downloaded look first, so fields a branch leaves alone
     * show that default rather than a value left from an earlier state.
     */
    override fun updateViews() {
        // Update icons
        tintColor.value = context.resources.getColor(R.color.color_medium_emphasis, null)
        isSelected.value = false
        isVisible.value = false
        previewDrawable.value =
            context.resources.getDrawable(R.drawable.ic_downloaded, null)
        isDownloaded.value = true
        // Update text
        val size = Formatter.formatFileSize(context, dataItem.sizeBytes)
        // States not matched here, such as UNCHECKED or UPDATING, go to the base class, which may
        // overwrite the defaults set above.
        when (dataItem.checkedState.value) {
            UpdateStateValue.UPDATE_FAILED -> {
                subtitleData.value = size
                tintColor.value = context.resources.getColor(R.color.color_error, null)
                isSelected.value = true
                subtitle2.value = context.getString(R.string.download_failed)
                isDownloaded.value = false
            }
            UpdateStateValue.UPDATE_AVAILABLE -> {
                // Clearing the flag means a later return to UNCHECKED no longer shows the expired
                // title.
                dataItem.checkedFlag = false
                subtitleData.value = size
                tintColor.value = context.resources.getColor(R.color.color_primary, null)
                previewDrawable.value =
                    context.resources.getDrawable(R.drawable.ic_file_download, null)
                isSelected.value = true
                subtitle2.value = context.getString(R.string.download_available)
            }
            UpdateStateValue.CURRENT -> {
                subtitleData.value = context.getString(R.string.no_download_available)
                isDownloaded.value = false
            }
            UpdateStateValue.EXPIRED -> {
                subtitleData.value = context.getString(R.string.load_map_expired_error_title)
            }
            else -> super.updateViews()
        }
        val state = dataItem.checkedState.value
        // This runs after the switch, so while checkedFlag is set it replaces whatever subtitle
        // the base class chose for a null or unchecked state.
        if (dataItem.checkedFlag && (state == null || state == UpdateStateValue.UNCHECKED)) {
            subtitleData.value = context.getString(R.string.load_map_expired_error_title)
        }
    }

    override fun getState(): MapItem {
        return dataItem
    }

    // An update is available when the portal item was modified after the local copy
    override suspend fun checkForUpdate() = withContext(Dispatchers.Default) {
        val user = SessionManager.currentUser() ?: return@withContext Result.Failure(InvalidParameterException())
        val portalItem = PortalItem(user.portal, dataItem.itemId)
        when (val result = portalItem.tryLoad()) {
            is Result.Success -> {
                // Both times are epoch milliseconds, and equal times count as no update: for
                // example, 1000 against 1000 yields the placeholder.
                if (portalItem.modified.time > dataItem.modifiedDate.time) {
                    // The entry carries the size reported by the portal together with the item's
                    // current selectedFlag.
                    val available = ListEntry.TimedEntry(portalItem.size, dataItem.selectedFlag)
                    Result.Success(available)
                } else {
                    Result.Success(ListEntry.Placeholder.INSTANCE)
                }
            }
            is Result.Failure -> result
        }
    }

    override suspend fun downloadUpdate(): Result<Unit, DownloadError> {
        // The flag is cleared before the download starts, so it stays cleared even if the download
        // fails.
        dataItem.checkedFlag = false
        // A missing user or session yields UnknownDownloadError instead of throwing.
        return SessionManager.currentUser()?.session?.download(context, dataItem, null, null) ?: Result.Failure(DownloadError.UnknownDownloadError(null))
    }

    // Prefers the size of the local file when the package is already downloaded
    override suspend fun fetchDownloadSize() = withContext(Dispatchers.Default) {
        val fileSize = if (dataItem.stateFlow.value == DownloadableItem.DownloadState.DOWNLOADED) {
            val file = FavoriteCache.getOfflineFile(dataItem)
            // If the offline file is missing, fileSize stays null and the size is taken from the
            // portal instead.
            file?.let { computeFileSize(it) }
        } else null
        if (fileSize != null) {
            Result.Success(fileSize)
        } else {
            val user =
                SessionManager.currentUser() ?: return@withContext Result.Failure(InvalidParameterException())
            val portal = user.portal
            // The item's own PortalItem is reused when it has one; otherwise one is built from the
            // item id.
            val portalItem = dataItem.item as? PortalItem ?: PortalItem(portal, dataItem.itemId)
            when (val result = portalItem.tryLoad()) {
                is Result.Success -> Result.Success(portalItem.size)
                is Result.Failure -> result
            }
        }
    }

    override val downloadSize: Long get() {
        val item = dataItem
        // While an update is running, the stored sizeBytes is reported instead of the base class
        // value.
        return if (item.checkedState.value == UpdateStateValue.UPDATING) item.sizeBytes else super.downloadSize
    }
}

/*
 * Shows a preplanned offline map area as a browse row and handles checking for, downloading and
 * sizing its updates. The init block starts two collectors in the given scope. Changes to the
 * processing flow recompute the download size and redraw the row, while changes to the update
 * state only redraw it. updateViews reads both states and writes the shared view fields.
 * checkForUpdate may open a temporary package from the offline cache, and it closes that package
 * but never the one held by dataItem.
 */
package app.browse2

import solvadex.AsyncHelper
import solvadex.fetchSize
import android.content.Context
import android.text.format.Formatter
import androidx.core.content.res.ResourcesCompat
import app.dialog.host.Result
import app.items.UpdatableItem.UpdateStateValue
import androidx.lifecycle.asFlow
import app.items.DownloadableItem
import app.items.PreplannedMapAreaData
import app.map.MapLoadError
import app.offline.FavoriteCache
import app.session2.SessionManager
import com.esri.arcgisruntime.mapping.MobileMapPackage
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask
import com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability
import com.esri.fieldmaps.beta.R
import java.security.InvalidParameterException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offline.download.DownloadError

class PreplannedMapAreaBrowseItem(
    scope: CoroutineScope,
    context: Context, dataItem: PreplannedMapAreaData
) : MapAreaBrowseItem<PreplannedMapAreaData>(scope, context, dataItem), MapItemSource<PreplannedMapAreaData> {

    init {
        // Both collectors run as long as the scope lives, so the row redraws whenever either
        // source emits.
        scope.launch {
            dataItem.processingFlow.collect {
                updateDownloadSize()
                updateViews()
            }
        }
        scope.launch { dataItem.updateState.asFlow().collect {
            updateViews()
        } }
    }

    override fun getState(): PreplannedMapAreaData = dataItem

    override fun updateViews() {
        // Every field is reset to the downloaded default first, so each branch below overrides
        // only what differs and no value from an earlier state is left behind.
        tintColor.value = ResourcesCompat.getColor(context.resources, R.color.color_medium_emphasis, null)
        isSelected.value = false
        isVisible.value = false
        previewDrawable.value = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_downloaded, null)
        isDownloaded.value = true
        isDownloadEnabled.value = true
        val isProcessing = dataItem.processingFlow.value
        // While processing, or while the download size is still 0, the row shows the processing
        // text with downloading disabled, and the method returns before reading the update state.
        if (isProcessing || downloadSize == 0L) {
            subtitleData.postValue(context.getString(R.string.processing_preplanned_map_area_detail))
            isDownloaded.value = false
            isDownloadEnabled.value = false
            return
        }
        // Formatted file size from byte count
        val fileSize = Formatter.formatFileSize(context, dataItem.fileSize)
        // For example, UPDATE_AVAILABLE keeps download enabled and adds the primary tint, the
        // download icon, selection and an "update available" line under the size. UPDATE_FAILED
        // uses the error tint instead.
        when(dataItem.updateState.value) {
            UpdateStateValue.UPDATE_AVAILABLE -> {
                subtitleData.value = fileSize
                tintColor.value =
                    ResourcesCompat.getColor(context.resources, R.color.color_primary, null)
                previewDrawable.value =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_file_download, null)
                isSelected.value = true
                subtitle2.value = context.getString(R.string.update_available)
            }
            UpdateStateValue.UPDATE_FAILED -> {
                subtitleData.value = fileSize
                tintColor.value =
                    ResourcesCompat.getColor(context.resources, R.color.color_error, null)
                isSelected.value = true
                subtitle2.value = context.getString(R.string.update_failed)
                isDownloaded.value = false
            }
            UpdateStateValue.CURRENT -> {
                subtitleData.value = context.getString(R.string.no_update_available)
                isDownloaded.value = false
            }
            else -> super.updateViews()
        }
    }

    // Opens the offline package if it is not loaded yet and asks the sync task for downloadable updates
    override suspend fun checkForUpdate(): Result<ListEntry, Exception> {
        // If dataItem already holds a package, it is reused. Otherwise the cached offline file is
        // loaded, and if there is no cached file the result is null. Cancellation is rethrown so
        // that coroutine cancellation is not turned into a Failure.
        val mapPackage = dataItem.mobileMapPackage ?: run {
            FavoriteCache.getOfflineFile(dataItem)?.let {
                val map = MobileMapPackage(it.path)
                try {
                    AsyncHelper.loadMapPackage(map)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return Result.Failure(e)
                }
                map
            }
        }
        // A missing package, or one with no maps, fails. A package opened here is closed first.
        // The identity check leaves dataItem's own package open.
        val map = mapPackage?.maps?.firstOrNull() ?: run {
            if (mapPackage !== dataItem.mobileMapPackage) mapPackage?.close()
            return Result.Failure(MapLoadError.NetworkError())
        }
        val offlineMapUpdateInfo = AsyncHelper.awaitFuture(OfflineMapSyncTask(map).checkForUpdatesAsync())
        if (mapPackage !== dataItem.mobileMapPackage) mapPackage.close()
        return when(offlineMapUpdateInfo) {
            is Result.Failure -> Result.Failure(offlineMapUpdateInfo.exception)
            is Result.Success -> {
                val downloadSize = offlineMapUpdateInfo.value.scheduledUpdatesDownloadSize
                // An update is reported only when it is AVAILABLE and its size is positive. For
                // example, AVAILABLE with a size of 0 returns Placeholder.
                return if(offlineMapUpdateInfo.value.downloadAvailability == OfflineUpdateAvailability.AVAILABLE && downloadSize > 0) {
                    Result.Success(
                        ListEntry.TimedEntry(
                            downloadSize,
                            offlineMapUpdateInfo.value.isMobileMapPackageReopenRequired
                        )
                    )
                } else {
                    Result.Success(ListEntry.Placeholder.INSTANCE)
                }
            }
        }
    }

    /**
     * With no current user or no session, this returns UnknownDownloadError instead of
     * downloading.
     */
    override suspend fun downloadUpdate(): Result<Unit, Exception> {
        val user = SessionManager.currentUser()
        return user?.session?.download(context, dataItem, null) ?: Result.Failure(DownloadError.UnknownDownloadError(null))
    }

    /**
     * Runs on the IO dispatcher. A downloaded item with a cached file is measured locally.
     * Otherwise the size comes from the map area, and the call fails with
     * InvalidParameterException when there is no map area.
     */
    override suspend fun fetchDownloadSize(): Result<Long, Exception> = withContext(Dispatchers.IO) {
        if (dataItem.stateFlow.value == DownloadableItem.DownloadState.DOWNLOADED) {
            val file = FavoriteCache.getOfflineFile(dataItem)
            if (file != null) {
                val size = computeFileSize(file)
                return@withContext Result.Success(size)
            }
        }
        dataItem.mapArea?.fetchSize() ?: Result.Failure(InvalidParameterException())
    }
}

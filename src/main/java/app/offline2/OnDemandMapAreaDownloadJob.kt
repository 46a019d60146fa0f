/*
 * Downloads an on-demand offline map area for one local item into that item's download folder and
 * records it in FavoriteCache. download() builds GenerateOfflineMapParameters from the item's
 * stored area data and runs an OfflineMapTask job. It maps the job's outcome to a Result: a job
 * error, any layer or table errors, or success. Only on success does it write the item's info,
 * size, reference basemap and map settings. cleanUpAfterFailure removes the partial download, and
 * for a cancellation also drops the item from FavoriteCache and posts an update.
 */
package app.offline2

import android.graphics.Bitmap
import app.items.LocalItem
import app.map.fullErrorMessage
import app.dialog.host.Result
import app.offline.FavoriteCache
import app.offline.fetchMapSettings
import com.esri.arcgisruntime.concurrent.Job
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapItemInfo
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask
import com.esri.offline.OfflineEditableLayerOptions
import com.esri.offline.MapSettings
import com.esri.offline.OfflineItemInfo
import java.io.ByteArrayOutputStream
import app.items.DownloadableItem
import logging.Logger
import offline.download.DownloadError
import offline.download.MapDownloader
import norvino.OfflineAction

class OnDemandMapAreaDownloadJob(
    portal: Portal,
    val dataItem: LocalItem,
    private val mapDownloader: MapDownloader
) : DownloadJob {
    override val info: DownloadableItem
        get() = dataItem

    /**
     * Read once at construction, so it keeps that value even after download() updates
     * dataItem.downloadedSize.
     */
    override val size = dataItem.downloadedSize

    override suspend fun cleanUpAfterFailure(error: DownloadError) {
        // Any error other than Cancelled only removes the download with the flag true. A
        // cancellation passes false and also removes the item from the offline items map and
        // notifies observers through updates.
        if(error !is DownloadError.Cancelled) {
            mapDownloader.removeDownload(dataItem, true)
        }else{
            mapDownloader.removeDownload(dataItem, false)
            FavoriteCache.offlineItems.remove(dataItem.itemId)
            FavoriteCache.updates.postValue(dataItem)
        }
    }

    override suspend fun download(): Result<String, DownloadError> {
        OfflineAction.DownloadAdhocOfflineArea.track()
        // A null download folder throws IllegalStateException here instead of returning a Failure.
        val localFile = checkNotNull(FavoriteCache.downloadFolder(dataItem))
        val offlineMapTask = OfflineMapTask(dataItem.parentItem.portalItem)
        // Without stored area data, the download fails with an unknown error before any task work
        // starts.
        val localItemData = dataItem.localItemData ?: return Result.Failure(
            DownloadError.UnknownDownloadError(null)
        )
        val portalItem = localItemData.portalItem
        // Any failure while building the parameters aborts the download
        val params = runCatching {
            // Takes the stored area of interest and maxScale, with 0.0 passed as the minimum
            // scale.
            GenerateOfflineMapParameters(
                localItemData.areaOfInterest,
                0.0,
                localItemData.maxScale
            ).apply {
                val itemInfo = OfflineMapItemInfo().apply {
                    title = localItemData.name
                    localItemData.thumbnail?.let { currentImage ->
                        val outPutStream = ByteArrayOutputStream()
                        // Encodes the thumbnail as JPEG at quality 100, and the resulting bytes
                        // become the offline item's thumbnail data.
                        currentImage.compress(Bitmap.CompressFormat.JPEG, 100, outPutStream)
                        thumbnailData = outPutStream.toByteArray()
                    }
                    description = portalItem.description
                    snippet = portalItem.snippet
                }
                this.itemInfo = itemInfo
                localItemData.advancedOptions?.let { advancedOptions ->
                    val editableLayerOptions = advancedOptions.editableLayerOptions
                    // Editable layers are downloaded as schema only when their download option is
                    // None.
                    returnSchemaOnlyForEditableLayers =
                        editableLayerOptions.downloadOptions == OfflineEditableLayerOptions.DownloadOptions.None
                    val includeAttachments = advancedOptions.readOnlyLayerOptions.downloadAttachments
                    val withAttachments =
                        editableLayerOptions.downloadOptions ==
                                OfflineEditableLayerOptions.DownloadOptions.FeaturesAndAttachments
                    // Combines the two flags. For example, read-only attachments on with editable
                    // option FeaturesAndAttachments gives ALL_LAYERS, read-only attachments on
                    // with FeaturesOnly gives READ_ONLY_LAYERS, and both off gives NONE.
                    returnLayerAttachmentOption =
                        if (includeAttachments && withAttachments) {
                            GenerateOfflineMapParameters.ReturnLayerAttachmentOption.ALL_LAYERS
                        } else if (includeAttachments && !withAttachments) {
                            GenerateOfflineMapParameters.ReturnLayerAttachmentOption.READ_ONLY_LAYERS
                        } else if (!includeAttachments && withAttachments) {
                            GenerateOfflineMapParameters.ReturnLayerAttachmentOption.EDITABLE_LAYERS
                        } else {
                            GenerateOfflineMapParameters.ReturnLayerAttachmentOption.NONE
                        }
                    // Only SyncFeaturesAndAttachments makes attachment sync bidirectional. Every
                    // other sync option gives UPLOAD.
                    attachmentSyncDirection =
                        if (editableLayerOptions.syncOptions == OfflineEditableLayerOptions.SyncOptions.SyncFeaturesAndAttachments) {
                            GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL
                        } else {
                            GenerateGeodatabaseParameters.AttachmentSyncDirection.UPLOAD
                        }
                }
                // Both the directory and the filename must be present. Only then is the reference
                // basemap used and the basemap left out of the download.
                if (localItemData.referenceBasemapDirectory != null && localItemData.referenceBasemapFilename != null) {
                    referenceBasemapDirectory = localItemData.referenceBasemapDirectory
                    referenceBasemapFilename = localItemData.referenceBasemapFilename
                    includeBasemap = false
                }
                continueOnErrors = false
            }
        }.getOrNull()
        if (params == null) {
            return Result.Failure(DownloadError.UnknownDownloadError(null))
        }
        // Settings are fetched before the job runs, and a failed fetch does not stop the download.
        val settings = dataItem.parentItem.portalItem.fetchMapSettings()
        val mapJob = offlineMapTask.generateOfflineMap(params, localFile.path)
        // The first lambda posts progress and logs every message the job has so far. Because it
        // does this each time it runs, earlier messages are logged again. The second lambda logs a
        // label for the job's current status.
        mapJob.runJob({
            dataItem.downloadCancelable.progress.postValue(mapJob.progress)
            Logger.log(
                "[${dataItem.itemId}] - Progress: ${mapJob.progress}",
                Logger.LogCategory.Download
            )
            // Numbers are 1-based against the current count, so with three messages the log lines
            // read 1/3, 2/3 and 3/3.
            mapJob.messages.forEachIndexed { index, message ->
                Logger.log(
                    "[${dataItem.itemId}] - Message ${index + 1}/${mapJob.messages.size}: ${message.message}",
                    Logger.LogCategory.Download
                )
            }
        }, {
            val status = when (mapJob.status) {
                Job.Status.NOT_STARTED -> "job not started"
                Job.Status.STARTED -> "job started"
                Job.Status.PAUSED -> "job paused"
                Job.Status.SUCCEEDED -> "job succeeded"
                Job.Status.FAILED -> "job failed"
                else -> "unknown job status"
            }
            Logger.log("[${dataItem.itemId}] - $status", Logger.LogCategory.Download)
        })
        // A job-level error takes precedence. Success is reached only when there is no job error
        // and both the layer and table error maps are empty.
        val mapJobError = mapJob.error
        if (mapJobError != null) {
            Logger.log(
                "[${dataItem.itemId}] - Error downloading map: ${mapJobError.fullErrorMessage()}",
                Logger.LogCategory.Download
            )
            return Result.Failure(
                DownloadError.RuntimeFailure(mapJobError)
            )
        } else if (mapJob.result.layerErrors.isNotEmpty() || mapJob.result.tableErrors.isNotEmpty()) {
            Logger.log(
                "[${dataItem.itemId}] - The map download contains one or more errors",
                Logger.LogCategory.Download
            )
            mapJob.result.layerErrors?.forEach {
                Logger.log(
                    "[${dataItem.itemId}] - Layer: ${it.key.name} - Error: ${it.value.fullErrorMessage()}",
                    Logger.LogCategory.Download
                )
            }
            mapJob.result.tableErrors?.forEach {
                Logger.log(
                    "[${dataItem.itemId}] - Table: ${it.key.tableName} - Error: ${it.value.fullErrorMessage()}",
                    Logger.LogCategory.Download
                )
            }
            // The error values of each map are copied into new ArrayLists for the composite
            // failure.
            return Result.Failure(
                DownloadError.CompositeFailure(
                    mapJob.result.layerErrors?.values?.let { ArrayList(it) },
                    mapJob.result.tableErrors?.values?.let { ArrayList(it) }
                )
            )
        } else {
            Logger.log(
                "[${dataItem.itemId}] - The map download completed successfully",
                Logger.LogCategory.Download
            )
            // Records the item id, its title, the current time in milliseconds, the folder's size
            // on disk, null and the webmap version.
            val info = OfflineItemInfo(
                dataItem.itemId,
                dataItem.titleFlowAlias.value as String,
                System.currentTimeMillis(),
                FavoriteCache.sizeOf(localFile),
                null,
                localItemData.webmapVersion
            )
            // Recomputes the folder size and stores it on the item. The size property above still
            // keeps its constructor-time value.
            dataItem.downloadedSize = FavoriteCache.sizeOf(localFile)
            FavoriteCache.writeInfo(info, dataItem)
            FavoriteCache.addItem(dataItem)
            // Called even when the directory and filename are null, so the stored reference
            // basemap reflects exactly what the item data holds.
            FavoriteCache.setReferenceBasemap(
                dataItem,
                localItemData.referenceBasemapDirectory,
                localItemData.referenceBasemapFilename
            )
            (settings as? Result.Success<MapSettings>)?.value?.saveToFile(localFile)
        }
        // Reached only on the success path, since the failure branches return earlier.
        return Result.Success(dataItem.itemId)
    }


}

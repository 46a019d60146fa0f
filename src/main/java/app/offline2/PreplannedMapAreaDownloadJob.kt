/*
 * Downloads one preplanned map area of a web map into its folder in FavoriteCache and records it
 * as an offline item. download() finds the map area and loads the online map, then builds download
 * parameters. It runs the job, saves map settings, checks for per-layer and per-table errors, and
 * finally writes size, info and basemap metadata to FavoriteCache. Failures come back as a
 * DownloadError inside Result. cleanUpAfterFailure then lets the caller remove the partial
 * download through mapDownloader.
 */
package app.offline2

import solvadex.awaitLoad
import solvadex.preplannedMapAreas
import app.dialog.host.Result
import app.map.fullErrorMessage
import app.items.DownloadableItem
import app.items.PreplannedMapAreaData
import app.offline.FavoriteCache
import app.offline.fetchMapSettings
import com.esri.arcgisruntime.concurrent.Job
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode
import com.esri.offline.MapSettings
import com.esri.offline.OfflineItemInfo
import kotlinx.coroutines.CancellationException
import logging.Logger
import logging.Logger.LogCategory
import offline.download.DownloadError
import offline.download.MapDownloader
import norvino.OfflineAction

/**
 * Download job implementation for downloading preplanned map areas.
 *
 * @property dataItem the underlying data item for the preplanned map area being downloaded
 * @property size the size of the preplanned map area when the job was created
 */
class PreplannedMapAreaDownloadJob(
    portal: Portal,
    val dataItem: PreplannedMapAreaData,
    private val mapDownloader: MapDownloader
) : DownloadJob {
    override val info: DownloadableItem
        get() = dataItem

    /**
     * Captured once at construction, so it keeps the earlier value even after download() updates
     * dataItem.downloadedSize.
     */
    override val size: Long = dataItem.downloadedSize

    override suspend fun cleanUpAfterFailure(error: DownloadError) {
        // Remove the downloaded offline map info
        mapDownloader.removeDownload(dataItem, false)
    }

    /**
     * Returns Success with the item id, or Failure when the online map fails to load, the job
     * reports an error, or any layer or table fails. A missing download folder or an unresolvable
     * map area throws instead.
     */
    override suspend fun download(): Result<String, DownloadError> {
        OfflineAction.DownloadPreplannedOfflineArea.track()

        // Get the directory for the downloaded preplanned map area.
        val mobileMapPackageDirectory = checkNotNull(FavoriteCache.downloadFolder(dataItem))

        // The same task is used both to look up the map area when it is not cached and to create
        // the download job.
        val offlineMapTask = OfflineMapTask(dataItem.parentItem.portalItem)

        // Prefers the area already held by dataItem and only queries the task when it is null; if
        // neither yields an area, an exception is thrown instead of returning a Failure.
        val mapArea = dataItem.mapArea
            ?: preplannedMapAreaFor(offlineMapTask, dataItem)
            ?: throw IllegalStateException("Required value was null.")

        val onlineMap = ArcGISMap(dataItem.parentItem.portalItem)

        try {
            onlineMap.awaitLoad()
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
            // download error.
            throw e
        } catch (e: Exception) {
            // Any other load failure is reported without its cause.
            return Result.Failure(DownloadError.UnknownDownloadError(null))
        }

        // Read after loading and stored in the OfflineItemInfo written on success.
        val webmapVersion = onlineMap.version

        // Fetch the map settings from the web map item.
        val mapSettings = dataItem.parentItem.portalItem.fetchMapSettings()

        // Create a new download preplanned offline map parameters object with download parameters set.
        val parameters = DownloadPreplannedOfflineMapParameters(mapArea).apply {
            // A reference basemap is used only when the filename is non-empty and the directory is
            // non-null. A blank filename or a missing directory leaves all three basemap settings
            // untouched.
            dataItem.basemapFilename?.takeIf { it.isNotEmpty() }?.let { basemapFilename ->
                dataItem.basemapDirectory?.let { basemapDir ->
                    referenceBasemapDirectory = basemapDir
                    referenceBasemapFilename = basemapFilename
                    // Use the referenced basemap instead of including the basemap in the download
                    includeBasemap = false
                }
            }

            // If the map area supports scheduled updates, download the update data.
            if (mapArea.updateCapabilities?.supportsScheduledUpdatesForFeatures == true) {
                // Only set when the capabilities object exists and reports support; otherwise the
                // parameters keep their default update mode.
                updateMode = PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES
            }
        }

        // Create an offline map job with the download preplanned offline map parameters.
        val job = offlineMapTask.downloadPreplannedOfflineMap(parameters, mobileMapPackageDirectory.path)

        // Run the job, logging its progress and final status.
        job.runJob(
            onProgress = {
                dataItem.downloadCancelable.progress.postValue(job.progress)
                Logger.log(
                    msg = "[${dataItem.itemId}] - Progress: ${job.progress}",
                    category = LogCategory.Download
                )
                // Log each of the job's messages.
                job.messages.forEachIndexed { index, message ->
                    Logger.log(
                        msg = "[${dataItem.itemId}] - Message ${index + 1}/${job.messages.size}: ${message.message}",
                        category = LogCategory.Download
                    )
                }
            },
            onStatus = {
                val statusText = when (job.status) {
                    Job.Status.NOT_STARTED -> "job not started"
                    Job.Status.STARTED -> "job started"
                    Job.Status.PAUSED -> "job paused"
                    Job.Status.SUCCEEDED -> "job succeeded"
                    Job.Status.FAILED -> "job failed"
                    else -> "unknown job status"
                }
                Logger.log(
                    msg = "[${dataItem.itemId}] - $statusText",
                    category = LogCategory.Download
                )
            }
        )

        // If the job completed with an error, then report the error.
        val error = job.error
        // Map settings are written only when the job has no error. A settings fetch that did not
        // succeed is skipped silently and does not fail the download.
        if (error != null) {
            Logger.log(
                msg = "[${dataItem.itemId}] - Error downloading map: ${error.fullErrorMessage()}",
                category = LogCategory.Download
            )
            return Result.Failure(DownloadError.RuntimeFailure(error))
        } else {
            (mapSettings as? Result.Success<MapSettings>)?.value?.saveToFile(mobileMapPackageDirectory)
        }

        // Get the results of the offline map job.
        val result = job.result
        // A job without an overall error can still have failed layers or tables; any such failure
        // makes the whole download fail.
        if (result.layerErrors.isNotEmpty() || result.tableErrors.isNotEmpty()) {
            Logger.log(
                msg = "[${dataItem.itemId}] - The map download contains one or more errors",
                category = LogCategory.Download
            )
            result.layerErrors.forEach { (layer, error) ->
                Logger.log(
                    msg = "[${dataItem.itemId}] - Layer: ${layer.name} - Error: ${error.fullErrorMessage()}",
                    category = LogCategory.Download
                )
            }
            result.tableErrors.forEach { (table, error) ->
                Logger.log(
                    msg = "[${dataItem.itemId}] - Table: ${table.tableName} - Error: ${error.fullErrorMessage()}",
                    category = LogCategory.Download
                )
            }
            // Layer errors and table errors are passed as separate lists, values only, without the
            // layer or table they came from.
            return Result.Failure(
                DownloadError.CompositeFailure(
                    errors = result.layerErrors?.map { it.value },
                    additionalErrors = result.tableErrors?.map { it.value }
                )
            )
        }

        Logger.log(
            msg = "[${dataItem.itemId}] - The map download completed successfully",
            category = LogCategory.Download
        )

        // Becomes the download time in the info record, alongside the folder size measured just
        // after.
        val now = System.currentTimeMillis()
        val dirSize = FavoriteCache.sizeOf(mobileMapPackageDirectory)
        val info = OfflineItemInfo(
            dataItem.itemId,
            dataItem.titleFlow.value as String?,
            now,
            dirSize,
            null,
            webmapVersion
        )

        // The folder is measured again here rather than reusing dirSize, though both readings are
        // taken back to back.
        dataItem.downloadedSize = FavoriteCache.sizeOf(mobileMapPackageDirectory)
        FavoriteCache.addItem(dataItem)
        FavoriteCache.writeInfo(info, dataItem)
        // Stores whatever reference basemap values the parameters hold, which only the block near
        // the top of the parameters set from dataItem.
        FavoriteCache.setReferenceBasemap(dataItem, parameters.referenceBasemapDirectory, parameters.referenceBasemapFilename)

        return Result.Success(dataItem.itemId)
    }

    /**
     * Returns the first area whose portal item id matches dataItem's item id. It returns null when
     * listing the areas does not succeed or no area matches.
     */
    private suspend fun preplannedMapAreaFor(
        task: OfflineMapTask, dataItem: PreplannedMapAreaData
    ): PreplannedMapArea? {
        return (task.preplannedMapAreas() as? Result.Success<List<PreplannedMapArea>>)?.value
            ?.firstOrNull { it.portalItem.itemId == dataItem.itemId }
    }
}

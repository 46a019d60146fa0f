/*
 * Fetches a portal item's file with FileDownloadTask into FavoriteCache's temporary folder, then
 * copies it into the packages folder and deletes the temporary copy. Only after that does it
 * record the item's size and info and register the item as stored. Before a download, a portal
 * load failure ends it with DoesNotExist; a task error ends it before any copy.
 */
package app.offline2

import app.dialog.host.Result
import app.geo.awaitDownload
import app.items.DownloadableItem
import app.items.PortalItemAdapter
import app.offline.FavoriteCache
import com.esri.arcgisruntime.io.FileDownloadTask
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.offline.OfflineItemInfo
import offline.download.DownloadError
import offline.download.MapDownloader
import solvadex.AsyncHelper

/**
 * Downloads the data of a portal item, such as the tile package of a map's reference basemap,
 * into the packages folder (<item id><extension>), and records its info.
 */
class PortalItemDownloadJob(
    private val portal: Portal,
    private val item: PortalItemAdapter,
    private val mapDownloader: MapDownloader,
) : DownloadJob {
    override val info: DownloadableItem
        get() = item

    override val size: Long
        get() = item.downloadedSize

    override suspend fun cleanUpAfterFailure(error: DownloadError) {
        mapDownloader.removeDownload(item, false)
    }

    override suspend fun download(): Result<String, DownloadError> {
        // Uses the adapter's own PortalItem when it holds one; otherwise it builds one from the
        // portal and the item id.
        val portalItem = item.item as? PortalItem ?: PortalItem(portal, item.itemId)
        if (AsyncHelper.load(portalItem) !is Result.Success) {
            return Result.Failure(DownloadError.DoesNotExist())
        }
        // Written to the temporary folder first, so an interrupted download leaves no package.
        val fileName = item.itemId + item.fileExtension
        val file = FavoriteCache.tempDirectory().resolve(fileName)
        // Deletes a file left by an earlier attempt, so the task starts from an empty file.
        if (file.exists()) file.delete()
        val task = FileDownloadTask(portalItem, file.absolutePath)
        task.awaitDownload(item.downloadCancelable.progress)
        // Returns before the copy, so a failed download puts nothing in the packages folder.
        task.error?.let { return Result.Failure(DownloadError.UnknownDownloadError(it)) }
        val target = FavoriteCache.packagesFolder().resolve(fileName)
        file.copyTo(target, overwrite = true)
        file.delete()
        // The size is taken from the copied package, so it matches the bytes actually stored.
        item.downloadedSize = target.length()
        FavoriteCache.writeInfo(
            OfflineItemInfo(item.itemId, portalItem.title, System.currentTimeMillis(), target.length(), null, null),
            item
        )
        // Called last, so the item counts as stored only once its file and info exist; it also
        // takes the item out of the downloading maps.
        FavoriteCache.addItem(item)
        return Result.Success(item.itemId)
    }
}

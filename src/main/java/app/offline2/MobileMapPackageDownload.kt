package app.offline2

import solvadex.AsyncHelper
import app.dialog.host.Result
import app.items.DownloadableItem
import app.items.MapItem
import app.offline.FavoriteCache
import com.esri.arcgisruntime.io.FileDownloadTask
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.offline.OfflineItemInfo
import offline.download.DownloadError
import offline.download.MapDownloader
import app.geo.awaitDownload

/**
 * An implementation of [DownloadJob] for downloading [MapItem]s.
 *
 * This is used in conjunction with [MapDownloader].
 *
 * The work is done by [download].
 */
open class MobileMapPackageDownload(
	open val portal: Portal, open val mapPackage: MapItem, open val mapDownloader: MapDownloader,
) : DownloadJob {
	
	override val info: DownloadableItem
		get() = mapPackage
	
	override suspend fun cleanUpAfterFailure(error: DownloadError) {
		mapDownloader.removeDownload(mapPackage, false)
	}
	
	override suspend fun download(): Result<String, DownloadError> {
		val id = mapPackage.itemId
		
		// Download to a temporary location...
		val file = FavoriteCache.tempDirectory().resolve(id + ".mmpk")
		// A leftover temp file, such as one from an interrupted download, is removed so the new
		// download starts from an empty file.
		if (file.exists()) {
			file.delete()  // in case it's a partial download or such
		}
		// ...then copy it to the download directory if it completes.
		val downloadFile = FavoriteCache.packagesFolder().resolve(id + ".mmpk")
		
		// Request the PortalItem
		val portalItem = PortalItem(portal, id)
		// Loading must succeed before the download; any other status returns NotLoaded and writes
		// no file.
		AsyncHelper.load(portalItem)
		if (portalItem.loadStatus != LoadStatus.LOADED) {
			return Result.Failure(DownloadError.NotLoaded())
		}
		
		// Prepare the download URL.
		val sharingUrl = portal.sharingUrl ?: return Result.Failure(
			DownloadError.UnknownDownloadError(null))
		val itemPart = "/content/items/" + id
		// For an item id "abc" this gives "<sharingUrl>/content/items/abc/data".
		val downloadUrl = "$sharingUrl$itemPart/data"
		
		// Download the map package.
		val downloadTask = FileDownloadTask(portalItem, file.absolutePath)
		// Suspends until the task finishes or is cancelled through the item's cancelable.
		downloadTask.awaitDownload(mapPackage.downloadCancelable.progress)
		
		// Check for error after download.
		when (val error = downloadTask.error) {
			null -> {
				// fine, continue on
			}
			else -> {
				// Returns before the copy, so the download directory never receives this file.
				return Result.Failure(DownloadError.UnknownDownloadError(error))
			}
		}
		
		// The map package is downloaded. Now copy it to the downloaded directory.
		file.copyTo(downloadFile, overwrite = true)
		// The temp file is removed only after copyTo succeeds; copyTo replaces downloadFile
		// if it already exists.
		file.delete()
		
		// Setup the downloadFavorite data
		val fileTimestamp = System.currentTimeMillis()
		val fileSize = portalItem.size
		val fileName = portalItem.title
		val offlineItemInfo = OfflineItemInfo(
			id, fileName, fileTimestamp, fileSize, downloadUrl, null)
		
		// Write the downloadFavorite data to the downloadItem cache directory.
		val itemDirectory = FavoriteCache.metadataFolder()
		// The info file is named by item id, so a later download of the same item replaces it.
		FavoriteCache.writeInfo(offlineItemInfo, mapPackage)
		
		val thumbFile = itemDirectory.resolve("$id.png")
		FavoriteCache.saveThumbnail(thumbFile, mapPackage.thumbnail)
		
		return Result.Success(id)
	}
	
	override val size: Long
		get() = mapPackage.downloadedSize
	
	companion object
}

package app.offline2

import app.dialog.host.Result
import app.items.UpdatableItem
import app.items.DownloadableItem
import app.items.MapItem
import app.offline.FavoriteCache
import com.esri.arcgisruntime.portal.Portal
import offline.download.DownloadError
import offline.download.MapDownloader

class MobileMapPackageUpdateDownload(
	override val portal: Portal, override val mapPackage: MapItem, override val mapDownloader: MapDownloader,
) : MobileMapPackageDownload(portal, mapPackage, mapDownloader) {
	
	override val info: DownloadableItem
		get() = mapPackage
	
	/**
	 * Read once when the job is created, so later changes to fileTimestamp do not change size.
	 */
	private val timestamp: Long = mapPackage.sizeBytes
	
	override val size: Long
		get() = timestamp
	
	override suspend fun cleanUpAfterFailure(error: DownloadError) {
		// If there's a partially downloaded mobile map package in the tempDir, delete it.
		
		val file = FavoriteCache.tempDirectory().resolve(mapPackage.itemId + ".mmpk")
		// The state becomes DOWNLOADED only when no temp file remains, because the earlier package
		// is still in the download directory.
		if (file.exists() && !file.delete()) {
				Result.Failure(DownloadError.CacheError())
		} else {
			// The temporary file is gone; change state to DOWNLOADED.
			mapPackage.stateFlow.value = DownloadableItem.DownloadState.DOWNLOADED
			
		}
	}
	
	override suspend fun download(): Result<String, DownloadError> {
		// Set the map to updating.
		mapPackage.checkedState.postValue(UpdatableItem.UpdateStateValue.UPDATING)
		
		// Download the map.
		val downloadResult = super.download()
		
			// If download succeeds, update the favorite properties.
		if (downloadResult is Result.Success) {
			// Runs only after super.download() has copied the new package into place.
			mapPackage.checkedState.postValue(UpdatableItem.UpdateStateValue.CURRENT)
			FavoriteCache.updates.postValue(mapPackage)
			
		}
		return downloadResult
	}
	
	
}

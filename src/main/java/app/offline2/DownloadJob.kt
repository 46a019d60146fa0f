package app.offline2

import app.dialog.host.Result
import app.items.DownloadableItem
import offline.download.DownloadError

/**
 * The download of one item, run by DownloadWorker: [download] fetches the item's data and puts it
 * in the offline cache, giving the item's id; after a failure [cleanUpAfterFailure] removes what
 * was written.
 */
interface DownloadJob {
    /** The item being downloaded. */
    val info: DownloadableItem

    /** The expected size in bytes; 0 when unknown. */
    val size: Long

    suspend fun cleanUpAfterFailure(error: DownloadError)

    suspend fun download(): Result<String, DownloadError>
}

package app.locationprofile

import android.app.DownloadManager
import android.database.Cursor
import android.content.Context

/**
 * Polls the download once per call. On a missing row, a failure or a success it cancels and clears
 * downloadJob and returns; only a running or pending download goes on to report byte counts.
 */
internal class ProjectionFileDownloadTicker(private val tickerState: TransformationDataManager.TransformationFileDownload) {
    suspend operator fun invoke() {
        // Use the downloadID to get a download progress cursor.
        val cursor: Cursor = (TransformationDataManager.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).query(
            DownloadManager.Query().setFilterById(tickerState.downloadId)
        )

        // If the file is no longer being downloaded from the download manager, stop the ticker.
        if (!cursor.moveToFirst()) {
            // Cancel downloading and clean up.
            tickerState.downloadJob?.cancel()
            tickerState.downloadJob = null
            // No row for the id means the download no longer exists in the download manager, and
            // this is reported as an unknown error.
            tickerState.statusState.value = DownloadProgressState.DownloadError.Unknown
            cursor.close()
            return
        }

        // Get the status of the download.
        val downloadState: Int = cursor.getInt(
            cursor.getColumnIndex(
                DownloadManager.COLUMN_STATUS
            )
        )

        // If the download failed, update the error state and stop the ticker.
        if (downloadState == DownloadManager.STATUS_FAILED) {
            // Cancel downloading and clean up.
            tickerState.downloadJob?.cancel()
            tickerState.downloadJob = null

            // Update the download error state.
            when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))) {
                // Only insufficient space and a failed resume get their own error states; any
                // other reason code becomes Unknown.
                DownloadManager.ERROR_INSUFFICIENT_SPACE -> {
                    // Set the error state.
                    tickerState.statusState.value = DownloadProgressState.DownloadError.InsufficientSpace
                }
                DownloadManager.ERROR_CANNOT_RESUME -> {
                    // Set the error state.
                    tickerState.statusState.value = DownloadProgressState.DownloadError.ResumeFailed
                }
                else -> {
                    // Set the error state.
                    tickerState.statusState.value = DownloadProgressState.DownloadError.Unknown
                }
            }
            cursor.close()
            return
        }

        // If the downloading is successful, set download ready state and stop ticker.
        if (downloadState == DownloadManager.STATUS_SUCCESSFUL) {
            // Cancel downloading and clean up.
            tickerState.downloadJob?.cancel()
            tickerState.downloadJob = null

            // Mark the file as ready.
            tickerState.fileReadyState.value = true
            // Returns before the byte columns are read, so the last reported progress values stay
            // in place.
            cursor.close()
            return
        }

        // Update the total bytes.
        val total: Int = cursor.getInt(
            cursor.getColumnIndex(
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES
            )
        )
        tickerState.totalBytesState.value = total

        // Update the downloaded bytes.
        val downloaded: Int = cursor.getInt(
            cursor.getColumnIndex(
                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR
            )
        )
        tickerState.downloadedBytesState.value = downloaded
        cursor.close()
    }
}

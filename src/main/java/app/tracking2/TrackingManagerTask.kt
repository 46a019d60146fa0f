/*
 * Asks the TrackingManager to refresh its upload-pending status.
 */
package app.tracking2

import com.esri.tracks.TrackingManager

internal class TrackingManagerTask(
    private val manager: TrackingManager,
) {
    suspend fun run() {
        manager.updateUploadPendingStatus()
    }
}

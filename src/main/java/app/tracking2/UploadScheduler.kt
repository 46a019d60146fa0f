package app.tracking2

import androidx.work.WorkInfo
import com.esri.tracks.TrackingManager

class UploadScheduler(private val manager: TrackingManager) {

    /**
     * Reacts to a change of the upload work's state.
     *
     * @param upload status of the upload work, if any
     */
    suspend fun schedule(upload: WorkInfo?) {
        // Acts only when locationFlow is false and the work finished as FAILED. Success,
        // cancellation and unfinished work are ignored.
        if (!manager.locationFlow.value && upload != null && upload.state.isFinished && upload.state == WorkInfo.State.FAILED) {
            TrackingManager.observeAuthState(manager)
        }
    }
}

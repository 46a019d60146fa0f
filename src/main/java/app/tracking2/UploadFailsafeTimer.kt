/*
 * Calls observeAuthState one second after the tracks flow emits.
 */
package app.tracking2

import com.esri.tracks.TrackingManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class UploadFailsafeTimer(private val trackingManager: TrackingManager) {

    suspend fun run() {
        // collectLatest restarts the one-second delay on each emission, so a burst of emissions
        // leads to one call.
        trackingManager.database.tracksFlow.collectLatest {
            delay(1000)
            trackingManager.observeAuthState()
        }
    }
}

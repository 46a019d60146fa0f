/*
 * Purges old features each time the database's tracks flow emits.
 */
package app.tracking2

import com.esri.tracks.TrackingManager
import kotlinx.coroutines.flow.collectLatest

class TrackCleanupTimer(private val trackingManager: TrackingManager) {

    suspend fun run() {
        // collectLatest cancels an unfinished purge when a newer emission arrives.
        trackingManager.database.tracksFlow.collectLatest {
            trackingManager.purgeOldFeatures()
        }
    }
}

/*
 * Uploads one fixed location, flagged as stationary, to the tracking manager's uploader on each
 * tick of a ticker timed by the manager's upload frequency.
 */
package app.tracking2

import app.challenge.FieldMapsUtils
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.tracks.TrackingManager
import logging.Logger
import app.dialog.host.tickerFlow

class LastKnownLocationUpdater(private val trackingManager: TrackingManager) {

    suspend fun run(location: LocationDataSource.Location) {
        // Re-sends the last location on every tick while stationary
        tickerFlow(trackingManager.getUploadFrequencyMillis(), trackingManager.getUploadFrequencyMillis())
            .collect {
                Logger.log("stationary updating LKL service with last location", Logger.LogCategory.Tracks)
                // The activity and session id are read again on every tick, but the location never
                // changes; if uploader is null, that tick sends nothing.
                trackingManager.uploader?.uploadLocation(
                    location,
                    FieldMapsUtils.getTrackerActivity(location),
                    trackingManager.sessionId,
                    isStationary = true
                )
            }
    }
}

/*
 * For each location, launches work in the manager's scope that classifies the tracker activity and
 * hands both to the manager; onLocation returns without waiting for that work.
 */
package app.tracking2

import app.challenge.FieldMapsUtils
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.tracks.TrackingManager
import kotlinx.coroutines.launch

class LocationUpdateHandler(private val manager: TrackingManager) {
    suspend fun onLocation(location: LocationDataSource.Location) {
        manager.scope.launch {
            val activity = FieldMapsUtils.getTrackerActivity(location)
            manager.onLocationChanged(location, activity)
        }
    }
}

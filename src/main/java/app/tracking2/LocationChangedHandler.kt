/*
 * Filters incoming location events and enriches indoor positions with a floor level id, then
 * publishes them through the provider. A location that arrives less than 0.95 s after the last
 * accepted one, or earlier than it, is dropped. When a floor manager is set and the location
 * reports a floor, the facility containing the point is looked up and its level is matched by
 * vertical order, and a new Location is built with level_id added. The provider's lastLocation and
 * floorFacility are read here and updated on every accepted event, so consecutive events share
 * that state.
 */
package app.tracking2

import app.map.getFloorLevel
import app.map.projectTo
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.location.LocationDataSource.Location
import com.esri.arcgisruntime.location.LocationDataSource.LocationChangedEvent
import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import com.esri.arcgisruntime.mapping.floor.FloorManager

/**
 * Class to handle the processing of location changed events
 */
class LocationChangedHandler(private val provider: TrackingLocationProvider,
                             private val event: LocationChangedEvent) {



    suspend fun handleLocationChanged() {

        var location = event.location
        val lastLocation = provider.lastLocation
        // skip points that are out of sequence or too close in time to the last one
        if (lastLocation != null) {
            // An earlier timestamp gives a negative delta, and a 900 ms gap gives 0.9. Both fall
            // below 0.95 and return without updating lastLocation.
            val deltaTime = (location.timeStamp.timeInMillis - lastLocation.timeStamp.timeInMillis) / 1000.0
            if (deltaTime < 0.95) {
                return
            }
        }
        val floorManager: FloorManager? = this.provider.preferences.floorManager.value
        if (floorManager != null) {
            val level = location.getFloorLevel()
            if (level != null) {
                val pt = location.position
                val geom = pt.projectTo(floorManager.facilityLayer.spatialReference)
                var facility: FloorFacility? = provider.floorFacility
                val lastGeometry = facility?.geometry
                // The facility from the previous event is reused only while its geometry still
                // contains the point. Otherwise the facilities are scanned and the first one that
                // contains the point is taken.
                if (lastGeometry == null || !GeometryEngine.contains(lastGeometry, geom)) {
                    facility = null
                }
                if (facility == null) {
                    for (f in floorManager.facilities) {
                        val candidateGeometry = f.geometry
                        if (candidateGeometry != null && GeometryEngine.contains(candidateGeometry, geom)) {
                            facility = f
                            break
                        }
                    }
                }
                // This is stored even when it is null, so the next event does a full scan.
                provider.floorFacility = facility
                if (facility != null) {
                    val levels = facility.levels
                    var floorLevel: FloorLevel? = null
                    for (candidate in levels) {
                        if (candidate.verticalOrder == level) {
                            floorLevel = candidate
                            break
                        }
                    }
                    if (floorLevel != null) {
                        // The properties are copied into a new map and the Location is rebuilt,
                        // because the event's location is not changed directly.
                        val localProtertiesMap = location.additionalSourceProperties?.toMutableMap() ?: mutableMapOf()
                        localProtertiesMap["level_id"] = floorLevel.levelId
                        location = Location(
                            location.position,
                            location.horizontalAccuracy,
                            location.verticalAccuracy,
                            location.velocity,
                            location.course,
                            location.isLastKnown,
                            location.timeStamp,
                            localProtertiesMap
                        )
                    }
                }
            }
        }
        // lastLocation is set before emitting, so the time check on the next event compares
        // against this accepted location, including any added level_id.
        provider.lastLocation = location
        provider.eventFlow.emit(location)
    }
}

/*
 * Turns NMEA location events into LocationFix2 values on the owner's fixState with Hae altitude,
 * dropping them while the owner is paused or when isValidNmeaLocation fails.
 */
package app.location

import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaLocationDataSource
import app.challenge.FieldMapsUtils

class NmeaLocationListener(
    private val owner: LocationSourceProvider
) : LocationDataSource.LocationChangedListener {

    override fun locationChanged(locationChangedEvent: LocationDataSource.LocationChangedEvent) {
        if (owner.paused) return
        // The cast throws for any location that is not an NmeaLocation.
        val location = locationChangedEvent.location as NmeaLocationDataSource.NmeaLocation
        if (!with(FieldMapsUtils) { location.isValidNmeaLocation() }) return
        val locationFix = LocationFix2(location)
        val fix = locationFix.copy(altitudeType = AltitudeType.Hae, providerName = owner.sourceName)
        owner.fixState.value = fix
    }
}

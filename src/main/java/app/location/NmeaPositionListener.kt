package app.location

import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaLocationDataSource
import app.challenge.FieldMapsUtils
import app.geo.normalizeHeight

class NmeaPositionListener(
    private val owner: TcpIpLocationProvider,
) : LocationDataSource.LocationChangedListener {

    override fun locationChanged(locationChangedEvent: LocationDataSource.LocationChangedEvent) {
        // Throws if the source delivers a non-NMEA location.
        val location =
            locationChangedEvent.location as NmeaLocationDataSource.NmeaLocation
        // Invalid fixes are skipped, so the previous fix stays in place.
        if (FieldMapsUtils.isValidNmeaLocation(location)) {
            // Height comes from heightAboveGeoid, which is why the fix is tagged Msl below.
            val newPoint = location.position.normalizeHeight(z = location.heightAboveGeoid)
            owner.fixMutable.value = LocationFix(location).copy(
                position = newPoint,
                sourceName = owner.gpsDevice.deviceName,
                sourceType = ProviderType.TcpIp,
                altitudeType = AltitudeType.Msl,
            )
        }
    }
}

/*
 * Publishes valid NMEA locations from a TCP/IP provider as LocationFix2 values on its fixMutable
 * state, tagged with the device name, provider type TcpIp and altitude type Msl.
 */
package app.location

import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaLocationDataSource
import app.challenge.FieldMapsUtils
import com.esri.arcgisruntime.geometry.Point

class NmeaPositionListener(
    private val owner: TcpIpLocationProvider,
) : LocationDataSource.LocationChangedListener {

    override fun locationChanged(locationChangedEvent: LocationDataSource.LocationChangedEvent) {
        val location =
            locationChangedEvent.location as NmeaLocationDataSource.NmeaLocation
        if (with(FieldMapsUtils) { location.isValidNmeaLocation() }) {
            // The z value is replaced with heightAboveGeoid while x, y and spatial reference are
            // kept, so the elevation matches the Msl altitude type set below.
            val newPoint = location.position.let { Point(it.x, it.y, location.heightAboveGeoid, it.spatialReference) }
            owner.fixMutable.value = LocationFix2(location).copy(
                point = newPoint,
                providerName = owner.gpsDevice.name,
                providerType = ProviderType.TcpIp,
                altitudeType = AltitudeType.Msl,
            )
        }
    }
}

/*
 * Turns location change events into updates for one of three owners, chosen by listenerType. Type
 * 0 casts the owner to BluetoothLocationProvider and writes a rebuilt NMEA fix. Type 1 casts it to
 * AlertActions and marks it Connected with a labelled fix. Any other value casts it to
 * TrackingLocationProvider and hands the event to LocationChangedHandler. An owner of the wrong
 * type for its listenerType makes the cast throw ClassCastException.
 */
package app.location

import app.challenge.FieldMapsUtils
import com.esri.arcgisruntime.geometry.Point
import app.tracking2.LocationChangedHandler
import app.tracking2.TrackingLocationProvider
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaAccuracyType
import com.esri.arcgisruntime.location.NmeaLocationDataSource
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch

/**
 * A single location change listener which provides different behaviour depending on the provided [listenerType]
 *
 * @property owner The instance of the entity creating this listener, used to modify state
 * @property listenerType The type of listener, each has its own behaviour
 */
internal class LocationChangeListener(private val owner: Any, private val listenerType: Int) :
    LocationDataSource.LocationChangedListener {
    override fun locationChanged(locationChangedEvent: LocationDataSource.LocationChangedEvent) {
        when (listenerType) {
            // Bluetooth
            0 -> {
                val that = (owner as BluetoothLocationProvider)
                // Assumes an NMEA source, so events from any other data source type throw here.
                val location = locationChangedEvent.location as NmeaLocationDataSource.NmeaLocation

                // Invalid fixes are dropped, so locationFlow keeps its previous value.
                if (with(FieldMapsUtils) { location.isValidNmeaLocation() }) {
                    val existing = LocationFix2(location)
                    // Keeps x, y and the spatial reference but replaces z with heightAboveGeoid,
                    // which is why the copy is tagged AltitudeType.Msl.
                    val point = location.position.let { Point(it.x, it.y, location.heightAboveGeoid, it.spatialReference) }
                    val replacedPoint = existing.copy(
                        point,
                        altitudeType = AltitudeType.Msl,
                        providerType = ProviderType.BluetoothDevice,
                        providerName = that.device.name
                    )
                    that.locationFlow.value = replacedPoint
                }
            }
            // FieldMaps
            1 -> {
                val provider = owner as AlertActions
                // Every event, whatever its content, marks the provider Connected.
                provider.connectionState.value = LocationProvider.ConnectionState.Connected

                val location = locationChangedEvent.location
                val additionalProperties = locationChangedEvent.location.additionalSourceProperties

                // A missing key or a non-string value becomes an empty string. Anything but "BLE"
                // selects the integrated-provider label.
                val source =
                    additionalProperties?.get(LocationDataSource.Location.KEY_POSITION_SOURCE) as? String
                        ?: ""

                val displayName = if (source == "BLE") {
                    provider.context.resources.getString(R.string.ips_location_provider)
                } else {
                    provider.context.resources.getString(R.string.location_settings_location_provider_integrated)
                }

                val nmea = LocationFix2(
                    location,
                    displayName,
                    NmeaAccuracyType.GST
                )

                provider.locationFlow.value = nmea
            }
            else -> {
                // Catches every listenerType other than 0 and 1, not just one extra value.
                val tracker = owner as TrackingLocationProvider
                tracker.scope.launch {
                    // Runs in the tracker's scope, so locationChanged returns without waiting for
                    // the handler.
                    LocationChangedHandler(tracker, locationChangedEvent)
                }
            }
        }
    }

    /**
     * These constants match the numeric branches in locationChanged. The tracking branch has no
     * constant.
     */
    companion object {
        /**
         * Mapping of modes for this generic listener
         */
        internal const val MODE_BLUETOOTH = 0
        internal const val MODE_FIELDMAPSALERT = 1
    }
}

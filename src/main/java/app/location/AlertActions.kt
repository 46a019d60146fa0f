package app.location

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A provider fed by a location data source of the mapping SDK (the device's own or an indoors
 * one). LocationChangeListener in its FieldMaps mode publishes each location of that source here,
 * and ProviderStateObserver follows the provider's data source changes.
 */
interface AlertActions {
    val context: Context
    val connectionState: MutableStateFlow<LocationProvider.ConnectionState>
    val locationFlow: MutableStateFlow<LocationFix2?>
}

/** A provider whose fix and satellite count a location listener writes directly. */
interface LocationFixProvider {
    val locationFix: MutableStateFlow<LocationFix2?>
    val satelliteCount: MutableStateFlow<LocationProvider.SatelliteCount?>
}

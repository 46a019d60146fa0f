package app.gps

import app.map.MapViewModel
import app.offline.isTrackingRequiredWhenMapOpen
import app.valtarix.RaldetorTrackingMode

/**
 * The open map as the GPS details see it: whether it requires tracking together with location
 * alerts (its settings ask for tracking while it is open), read when the details are built.
 */
class GpsMapSource(@JvmField val mapViewModel: MapViewModel) {
    @JvmField
    val trackingMode: RaldetorTrackingMode =
        if (mapViewModel.mapSettingsHolder.mapSettings?.isTrackingRequiredWhenMapOpen() == true) {
            RaldetorTrackingMode.MapRequiresTrackingAndLocationAlerts
        } else {
            RaldetorTrackingMode.None
        }
}

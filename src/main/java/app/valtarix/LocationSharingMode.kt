package app.valtarix

import geotriggers.isTrackingRaldetor

/**
 * What an open map asks of location: nothing, location sharing (tracking) from its settings,
 * location alerts from its geotriggers, both, or geotriggers that share the location themselves
 * (raldetor tracking).
 */
enum class LocationSharingMode {
    None,
    MapRequiresTracking,
    MapRequiresRaldetorTracking,
    MapRequiresLocationAlerts,
    MapRequiresTrackingAndLocationAlerts;

    companion object {
        /**
         * The mode of a map whose geotriggers are held by [state] and whose settings
         * [requireTracking] or not. A geotrigger that shares the location decides alone.
         */
        @JvmStatic
        fun fromMapState(state: RaldetorManager?, requireTracking: Boolean): LocationSharingMode {
            val geotriggers = state?.geotriggers.orEmpty()
            return when {
                geotriggers.any { it.isTrackingRaldetor() } -> MapRequiresRaldetorTracking
                geotriggers.isNotEmpty() && requireTracking -> MapRequiresTrackingAndLocationAlerts
                geotriggers.isNotEmpty() -> MapRequiresLocationAlerts
                requireTracking -> MapRequiresTracking
                else -> None
            }
        }
    }
}

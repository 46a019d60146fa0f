package app.map

import app.location.AppGlobals
import app.location.LocationSourceProvider

/**
 * Resets the location provider if it is a [LocationSourceProvider].
 */
internal suspend fun resetLocation() {
    val context = AppGlobals.applicationContext
    val locationProvider = AppGlobals.getSession().currentProvider
    // Any other provider type is left as is; nothing is reset.
    if (locationProvider is LocationSourceProvider) {
        locationProvider.reset(null)
    }
}

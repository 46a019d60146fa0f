/*
 * The user's tracking settings as the raldetor monitors follow them (settings.SettingsProxy hands
 * them out from the user's settings).
 */
package app.valtarix

import kotlinx.coroutines.flow.StateFlow
import java.util.Calendar

interface RaldetorSettings : app.tracking2.TrackingStateSource, raldetor.TrackingConfiguration {
    /** Whether tracking is on. */
    val basemapFlow: StateFlow<Boolean>

    /** Whether the raldetor monitors run. */
    val routeFlow: StateFlow<Boolean>

    /** Whether tracking saves battery. */
    val layerFlow: StateFlow<Boolean>

    /** Whether only the last known location is shared. */
    val infoFlow: StateFlow<Boolean>

    /** Whether Google Play services give the locations. */
    val visibilityFlow: StateFlow<Boolean>

    /** When the raldetor monitors stop, or null. */
    val dateFlow: StateFlow<Calendar?>

    fun setDate(date: Calendar?)

    /** Turns tracking on or off (and clears its end time). */
    fun setFlag(monitor: Boolean)

    /** Stops the raldetor monitors. */
    fun resetFlag()

    /** The state the motion tracker follows: whether the raldetor monitors run. */
    override fun getStateFlow(): StateFlow<Boolean> = routeFlow

    override fun trackingEnabled(): StateFlow<Boolean> = basemapFlow

    override fun setTrackingEnabled(enabled: Boolean) = setFlag(enabled)

    override fun locationEnabled(): StateFlow<Boolean> = infoFlow
}

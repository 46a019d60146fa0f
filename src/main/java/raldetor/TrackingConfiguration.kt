package raldetor

import kotlinx.coroutines.flow.StateFlow

/** The tracking switches a geotrigger action reads and turns on or off. */
interface TrackingConfiguration {
    /** Whether location tracking is on. */
    fun trackingEnabled(): StateFlow<Boolean>

    fun setTrackingEnabled(enabled: Boolean)

    /** Whether only the location (not tracks) is shared, which picks the notification wording. */
    fun locationEnabled(): StateFlow<Boolean>
}

/*
 * Forwards each platform location fix to the owner's event stream, tagged with an unknown
 * activity, by launching the emit on the owner's coroutine scope; provider status and enable or
 * disable callbacks do nothing.
 */
package app.tracking2

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import kotlinx.coroutines.launch

class LocationManagerListener(
    private val owner: LocationMotionTracker
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        owner.coroutineScope.launch {
            owner.events.emit(MotionLocation(location, ActivityType.Unknown))
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

}

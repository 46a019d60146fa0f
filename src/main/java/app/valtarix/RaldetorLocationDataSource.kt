/*
 * Turns motion tracker events into location updates while the data source runs. onStart launches a
 * collector in the given scope, starts the tracker and reports success. onStop stops the tracker
 * and cancels the collector, whose job is the only state the two methods share.
 */
package app.valtarix

import app.tracking2.MotionLocation
import app.tracking2.MotionTracker
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.location.LocationDataSource
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The location source used while tracking is paused: it runs the motion tracker and reports each
 * position the tracker emits as a runtime location (WGS84, the fix's own time).
 */
class RaldetorLocationDataSource(
    private val scope: CoroutineScope,
    private val motionTracker: MotionTracker,
) : LocationDataSource() {
    /**
     * Null before the first onStart and again after each onStop.
     */
    private var job: Job? = null

    override fun onStart() {
        job = scope.launch {
            motionTracker.eventsReadOnly.collect { event ->
                val fix = (event as MotionLocation).location
                // A fix with altitude gives a 3D point, any other fix a 2D point.
                val position = if (fix.hasAltitude()) {
                    Point(fix.longitude, fix.latitude, fix.altitude, SpatialReferences.getWgs84())
                } else {
                    Point(fix.longitude, fix.latitude, SpatialReferences.getWgs84())
                }
                val time = Calendar.getInstance().apply { timeInMillis = fix.time }
                // Accuracy, speed and bearing that the fix lacks are passed as NaN.
                updateLocation(
                    Location(
                        position,
                        if (fix.hasAccuracy()) fix.accuracy.toDouble() else Double.NaN,
                        Double.NaN,
                        if (fix.hasSpeed()) fix.speed.toDouble() else Double.NaN,
                        if (fix.hasBearing()) fix.bearing.toDouble() else Double.NaN,
                        false,
                        time,
                        null,
                    ),
                )
            }
        }
        motionTracker.start()
        // Start is reported as complete with no error once the tracker starts.
        onStartCompleted(null)
    }

    override fun onStop() {
        motionTracker.stop()
        // Cancelling ends the collection, and clearing the job lets a later onStart set a new one.
        job?.cancel()
        job = null
    }
}

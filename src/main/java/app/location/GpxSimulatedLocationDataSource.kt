/*
 * Replays a list of GPX points as a looping simulated location feed. onStart launches one
 * coroutine on the default dispatcher that walks the waypoints in order, waits for each point's
 * delay, derives a heading from the previous point and pushes a Location through updateLocation;
 * onStop cancels that coroutine. lastPoint and lastHeading persist across passes, so the first
 * point of a new pass takes its heading from the last point of the previous one.
 */
package app.location

import app.session2.SessionManager
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class GpxSimulatedLocationDataSource(
    private val coroutineScope: CoroutineScope
) : LocationDataSource() {

    /**
     * Can be replaced while running; the loop reads the current list at the start of each pass,
     * and an empty list makes it wait a second before checking again.
     */
    @JvmField var waypoints = listOf<GpxPoint>()

    private var job: Job? = null
    private var lastPoint: Point? = null
    private var lastHeading = 0.0

    override fun onStart() {
        // A non-null job means the feed was already started, so a repeated start neither reports
        // completion again nor launches a second loop.
        if (job != null) return
        onStartCompleted(null)
        job = coroutineScope.launch(Dispatchers.Default) {
            do {
                if (waypoints.isEmpty()) delay(1000)
                waypoints.forEach { point ->
                    // A point with no time, and the first point (replayed again after the last one),
                    // come after a second, so the last point is shown before the track starts over.
                    delay(point.timeToWait?.takeIf { it > 0 } ?: 1000)
                    // Initial bearing in degrees from the previous point to this one
                    val heading = lastPoint?.let { last ->
                        val isSame = last.y == point.point.y && last.x == point.point.x
                        // Identical consecutive points would give atan2(0, 0) = 0, so the previous
                        // heading is kept instead of snapping to north.
                        if (isSame) return@let lastHeading

                        val lat1 = Math.toRadians(last.y)
                        val long1 = Math.toRadians(last.x)
                        val lat2 = Math.toRadians(point.point.y)
                        val long2 = Math.toRadians(point.point.x)
                        val longDelta = long2 - long1
                        val y = sin(longDelta) * cos(lat2)
                        val x = (cos(lat1) * sin(lat2)) - (sin(lat1) * cos(lat2) * cos(longDelta))

                        // Result is in -180..180; for example, moving due east along the equator
                        // gives atan2(sin d, 0) = 90 degrees.
                        Math.toDegrees(atan2(y, x))
                    } ?: 0.0
                    val loc = LocationDataSource.Location(
                        point.point,
                        requireNotNull(SessionManager.currentUser()).userSettings.activeGpsDevice
                            ?.let {
                                // Devices other than GpxSimulatedGpsDevice fall back to an
                                // accuracy of 10.0.
                                val gpx = it as? GpxSimulatedGpsDevice ?: return@let null
                                gpx.horizontalAccuracy
                            } ?: 10.0,
                        0.0,
                        (requireNotNull(SessionManager.currentUser()).userSettings.activeGpsDevice as? GpxSimulatedGpsDevice)?.speed ?: 10.0,
                        heading,
                        true,
                        Calendar.getInstance(),
                        mapOf(LocationDataSource.Location.KEY_POSITION_SOURCE to "simulatedGPX")
                    )
                    updateLocation(loc)
                    lastPoint = point.point
                    lastHeading = heading
                }
            } while (true)
        }
    }

    override fun onStop() {
        job?.cancel()
        job = null
    }

    companion object
}

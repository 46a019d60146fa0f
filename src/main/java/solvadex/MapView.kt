/*
 * Extends the map view with unit conversion, a suspending image export that returns errors as
 * values, a north-up reset that keeps location following, and a pixel-to-map distance measure.
 */
package solvadex

import android.graphics.Bitmap
import app.dialog.host.Result
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CancellationException

/** Converts a pixel dimension measurement to a dp dimension measurement. */
fun MapView.pxToDp(many: Int): Double {
    // Divides by the display density, so 300 px on a density 2.0 screen gives 150.0 dp.
    return many.toDouble() / resources.displayMetrics.density
}

suspend fun MapView.exportImage(): Result<Bitmap, Exception> {
    return try {
        Result.Success(exportImageAsync().await())
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops instead of receiving a
        // Failure.
        throw ex
    } catch (ex: Exception) {
        Result.Failure(ex)
    }
}

fun MapView.resetRotation() {
    val autoPanMode = locationDisplay.autoPanMode.let {
        when (it) {
            // Compass mode would turn the map away from north again, so it is replaced by
            // recentering.
            LocationDisplay.AutoPanMode.COMPASS_NAVIGATION -> LocationDisplay.AutoPanMode.RECENTER
            else -> it
        }
    }
    setViewpointRotationAsync(0.0).addDoneListener {
        // The captured mode is applied only once the rotation has finished.
        locationDisplay.autoPanMode = autoPanMode
    }
}

fun MapView.getScreenDistance(fromPixels: Int): Double {
    // Map distance between the screen origin and a point fromPixels to the right of it
    val centerX = 0
    val centerY = 0
    val centerPoint = screenToLocation(
        android.graphics.Point(
            centerX,
            centerY
        )
    )
        ?: return 0.0
    val edgePoint = screenToLocation(
        android.graphics.Point(
            centerX + fromPixels,
            centerY
        )
    )
        ?: return 0.0

    return GeometryEngine.distanceBetween(centerPoint, edgePoint)
}

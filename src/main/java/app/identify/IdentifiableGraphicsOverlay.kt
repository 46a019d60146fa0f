/*
 * Suspends on the view's graphics overlay identify and wraps a non-null result in
 * IdentifiableOverlayResult.
 */
package app.identify

import android.graphics.Point
import solvadex.await
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView

internal suspend fun MapView.identifyOverlay(overlay: GraphicsOverlay, screenCoordinate: Point, tolerance: Double, returnPopups: Boolean, maxResults: Int): IdentifiableOverlayResult? {
    // Only the awaiting is guarded; a failure to start the request propagates.
    val future = identifyGraphicsOverlayAsync(overlay, screenCoordinate, tolerance, returnPopups, maxResults)
    return try {
        val result = future.await()
        // A null result and a failed await both give null, so callers get either a wrapper or
        // nothing.
        if (result != null) IdentifiableOverlayResult(result) else null
    } catch (e: Exception) {
        null
    }
}

/*
 * Runs a graphics-overlay identify at a screen point on the map view and suspends until it
 * completes, wrapping any result as an IdentifiableOverlayResult or returning null if there is no
 * result or the call throws.
 */
package app.identify2

import solvadex.await
import android.graphics.Point
import app.identify.IdentifiableOverlayResult
import app.identify.IdentifyResult
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult
import com.esri.arcgisruntime.mapping.view.MapView

suspend fun identifyOverlay(
	view: MapView, overlay: GraphicsOverlay, point: Point, tolerance: Double, returnPopups: Boolean, maxResults: Int,
): IdentifyResult? {
	val future =
		view.identifyGraphicsOverlayAsync(overlay, point, tolerance, returnPopups, maxResults)
	return try {
		future.await()?.let {
			IdentifiableOverlayResult(it)
		}
	} catch (e: Exception) {
		// Any exception while awaiting, such as a failed identify, is swallowed, so callers see
		// the same null as an empty result.
		null
	}
}

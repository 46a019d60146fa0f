package app.markup

import android.graphics.Point
import app.identify.IdentifyResult
import app.markup2.MarkupLayer
import com.esri.arcgisruntime.mapping.view.MapView
import solvadex.await

/**
 * Identifies [layer]'s overlay at [screenCoordinate]; the result keeps only popups of the layer's
 * own elements. A failed identify gives null.
 */
suspend fun identifyOverlay(
    mapView: MapView, layer: MarkupLayer, screenCoordinate: Point, tolerance: Double,
    returnPopups: Boolean, maxResults: Int
): IdentifyResult? {
    val future = mapView.identifyGraphicsOverlayAsync(layer.graphicsOverlay, screenCoordinate, tolerance, returnPopups, maxResults)
    return try {
        future.await()?.let { IdentifyResultList(mapView.context, layer, it) }
    } catch (e: Exception) {
        null
    }
}

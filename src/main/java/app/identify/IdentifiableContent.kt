/*
 * Suspends on the map view's asynchronous layer identify, so callers get a nullable result instead
 * of a thrown exception.
 */
package app.identify

import android.graphics.Point
import solvadex.await
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult
import com.esri.arcgisruntime.mapping.view.MapView

internal suspend fun MapView.identifyLayer(layer: Layer, screenCoordinate: Point, tolerance: Double, returnPopups: Boolean, maxResults: Int): IdentifyLayerResult? {
    return try {
        identifyLayerAsync(layer, screenCoordinate, tolerance, returnPopups, maxResults).await()
    } catch (e: Exception) {
        // A failure while awaiting reaches callers only as null.
        null
    }
}

/*
 * Adapts one map layer to Identifiable: invoking it runs the view's layer identify and wraps any
 * non-null result, while name reads through to the layer.
 */
package app.identify

import android.graphics.Point
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.MapView

class IdentifiableLayer(
    val layer: Layer,
    contentType: ContentType.ContentTypeLayer?
) : Identifiable {

    override val contentType: ContentType? = contentType

    override suspend operator fun invoke(
        view: MapView,
        screenCoordinate: Point,
        tolerance: Double,
        maxResults: Int
    ): IdentifyResult? {

        // cacheable is passed as returnPopups, so popups are always requested.
        val result = view.identifyLayer(layer, screenCoordinate, tolerance, cacheable, maxResults)
        return result?.let { IdentifiableLayerResult(result = it) }
    }

    val cacheable = true

    override val name: String get() = layer.name
}

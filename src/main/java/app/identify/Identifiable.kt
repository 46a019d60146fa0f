package app.identify

import android.graphics.Point
import com.esri.arcgisruntime.mapping.view.MapView

/**
 * A source the map can identify at a screen point (a layer, a graphics overlay, markup).
 */
interface Identifiable {
    val name: String
    val contentType: ContentType?

    suspend operator fun invoke(view: MapView, screenCoordinate: Point, tolerance: Double, maxResults: Int): IdentifyResult?
}

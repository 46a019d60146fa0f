package app.map

import solvadex.RendererFactory
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay

/**
 * Initiates the set-coordinate-pins-renderer process.
 *
 * @param overlay The overlay to set the renderer for.
 */
internal suspend fun MapViewModel.coordinateRenderer(overlay: GraphicsOverlay) {
    val renderer = RendererFactory.placesRenderer(getApplicationContext())
    // Replaces any renderer the overlay already had with the places renderer.
    overlay.setRenderer(renderer)
}

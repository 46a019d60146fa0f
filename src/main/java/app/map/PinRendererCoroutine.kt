package app.map

import solvadex.RendererFactory
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay

/**
 * Initiates the set-track-pins-renderer process.
 *
 * @param overlay The overlay to set the renderer for.
 */
internal suspend fun MapViewModel.trackPinRenderer(overlay: GraphicsOverlay) {
    val renderer = RendererFactory.trackPointsRenderer(getApplicationContext())
    // Replaces any renderer the overlay already had with the track-points renderer.
    overlay.setRenderer(renderer)
}

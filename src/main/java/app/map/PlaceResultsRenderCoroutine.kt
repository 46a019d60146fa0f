package app.map

import solvadex.RendererFactory
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay

// Set the renderer for the places overlay.
internal suspend fun MapViewModel.placeResultsRenderer(resultsOverlay: GraphicsOverlay) {
  // Any renderer already on the overlay is replaced each time this runs.
  resultsOverlay.renderer = RendererFactory.placesRenderer(applicationContext)
}

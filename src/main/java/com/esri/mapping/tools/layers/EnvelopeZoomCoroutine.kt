package com.esri.mapping.tools.layers

import kotlinx.coroutines.withContext
import com.esri.arcgisruntime.geometry.Envelope

/** Zooms the map of the layers view model to [envelope]. */
internal class EnvelopeZoomCoroutine(private val fragment: LayersFragment, private val envelope: Envelope) {
    /**
     * Suspends until the zoom returns, using the dispatcher of the fragment's layers view model.
     */
    suspend fun zoom() {
        withContext(fragment.layersViewModel.dispatcher) { fragment.layersViewModel.mapModel.zoomToGeometry(envelope) }
    }
}

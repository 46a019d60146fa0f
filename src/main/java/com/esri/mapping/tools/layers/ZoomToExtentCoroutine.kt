package com.esri.mapping.tools.layers

import com.esri.arcgisruntime.geometry.Envelope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine the layer list launches to zoom the map to a layer's [extent]. */
internal class ZoomToExtentCoroutine(
    private val fragment: LayersFragment,
    private val extent: Envelope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EnvelopeZoomCoroutine(fragment, extent).zoom()
    }
}

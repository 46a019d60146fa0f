/*
 * Posts the layer's extent as a zoom event; a null extent is ignored.
 */
package app.layers

import app.dialog.host.postEvent

suspend fun zoomToLayerCoroutine(layerInfo: LayerInfo, viewModel: LayersViewModel) {
    layerInfo.getExtent()?.let { extent ->
        viewModel.zoomExtent.postEvent(extent)
    }
}

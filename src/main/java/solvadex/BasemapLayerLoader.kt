/*
 * Launches one coroutine in the given scope for each base layer of the basemap whose status is not
 * LOADED, and returns the launched jobs.
 */
package solvadex

import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.Basemap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BasemapLayerLoader(
    private val scope: CoroutineScope,
    private val basemap: Basemap
) {
    /**
     * Layers that are not loaded or that failed to load are retried, and the Result of each load
     * is discarded inside launch.
     */
    fun load() =
        basemap
            .baseLayers
            .filterIsInstance<Layer>()
            .filterNot { layer ->
                layer.loadStatus == LoadStatus.LOADED
            }
            .map { layer ->
                scope.launch {
                    AsyncHelper.loadAsResult(layer)
                }
            }
}

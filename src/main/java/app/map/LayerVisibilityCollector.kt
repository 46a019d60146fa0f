/*
 * Hides the tracks lines layer each time the collected flow emits true; false emissions leave
 * visibility unchanged.
 */
package app.map

import app.tracking2.TracksLayerHelper
import kotlinx.coroutines.flow.FlowCollector

internal class LayerVisibilityCollector<T>(
    private val helper: TracksLayerHelper
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            helper.layers?.linesLayer?.isVisible = false
        }
    }
}

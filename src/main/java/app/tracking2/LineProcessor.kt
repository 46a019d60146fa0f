/*
 * Runs line processing in the given scope, chaining jobs so that successive start calls run
 * process one after another.
 */
package app.tracking2

import com.esri.arcgisruntime.geometry.SpatialReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LineProcessor(
    private val scope: CoroutineScope,
    private val lineManager: LineManager,
    private val locationFlow: Flow<TrackPoint>,
    private val spatialReference: SpatialReference?,
) {
    fun start() {
        // The old job is read before processJob is replaced, so the new job waits on the previous
        // run and not on itself.
        val oldJob = lineManager.processJob
        lineManager.processJob = scope.launch {
            oldJob?.join()
            lineManager.process(locationFlow, spatialReference)
        }
    }
}

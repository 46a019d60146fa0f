/*
 * Feeds track points into a LineProcessor, using the spatial reference of the tracks table's
 * cache.
 */
package app.tracking2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

class LineRegenerateCollector(
    private val manager: LineManager,
    private val features: Flow<TrackPoint>,
) {
    suspend fun run() {
        val spatialReference = manager.tracksTable.cache.table.spatialReference
        // coroutineScope keeps run suspended until every child coroutine launched in this scope
        // has completed.
        coroutineScope { LineProcessor(this, manager, features, spatialReference).start() }
    }
}

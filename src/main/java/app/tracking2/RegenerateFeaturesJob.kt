/*
 * Replaces any running track-processing job with a new one that clears the line builder and
 * queries tracks between start and end, then waits for it.
 */
package app.tracking2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import java.util.Calendar

class RegenerateFeaturesJob(
    private val manager: LineManager,
    private val start: Calendar,
    private val end: Calendar,
    private val force: Boolean,
) {
    suspend fun run(scope: CoroutineScope) {
        val oldJob = manager.processJob
        val job =
            scope.launch {
                // cancel existing job, if running
                oldJob?.cancelAndJoin()
                manager.lineBuilder = null
                manager.queryTracks(start, end, force)
            }
        // Stored before join so a later call can find and cancel this job; oldJob was read first,
        // so the new job never cancels itself.
        manager.processJob = job
        job.join()
    }
}

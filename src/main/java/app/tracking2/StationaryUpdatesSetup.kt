package app.tracking2

import com.esri.tracks.TrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.launch

class StationaryUpdatesSetup(private val manager: TrackingManager) {

    /**
     * Suspends while the settings flow emits; reduce throws NoSuchElementException if that flow
     * completes empty.
     */
    suspend fun setup(scope: CoroutineScope) {
        // Each new job replaces the previous one, which is cancelled first
        JobFlow(manager.settings.toFlow(), scope, manager).reduce { previous, next ->
            previous?.cancelAndJoin()
            next
        }
    }

    /**
     * Emits a job running [LastKnownLocationUpdater] for each true value of the upstream flow, and null for each false one.
     *
     * @param scope the coroutine scope on which to run the job
     * @param manager the [TrackingManager]
     */
    private class JobFlow(
        private val upstream: Flow<Boolean>,
        private val scope: CoroutineScope,
        private val manager: TrackingManager
    ) : Flow<Job?> {
        override suspend fun collect(collector: FlowCollector<Job?>) = upstream.collect(JobEmitter(collector, scope, manager))

        private class JobEmitter(
            private val downstream: FlowCollector<Job?>,
            private val scope: CoroutineScope,
            private val manager: TrackingManager
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                var job: Job? = null
                if (value) {
                    // Launched in the given scope, so it outlives this emit until the reducer
                    // cancels it. collectLatest drops an update still in progress when a newer one
                    // arrives.
                    job = scope.launch(block = { manager.database.locations.collectLatest(LastKnownLocationUpdater(manager)) })
                }
                // Null is emitted too, so a false setting still makes the reducer cancel the
                // running job.
                downstream.emit(job)
            }
        }
    }
}

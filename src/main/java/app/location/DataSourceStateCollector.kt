/*
 * Forwards each staleness value from the service's stale flow into AppGlobals.flagLiveData;
 * launchIn starts the collection in a given scope and returns its Job for cancelling.
 */
package app.location

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DataSourceStateCollector(
    private val service: LocationProviderDataSource
) : FlowCollector<Boolean> {
    suspend fun collectStale() {
        service.stale.collect(this)
    }

    fun launchIn(scope: CoroutineScope): Job = scope.launch { collectStale() }

    override suspend fun emit(stale: Boolean) {
        AppGlobals.flagLiveData.value = stale
    }
}

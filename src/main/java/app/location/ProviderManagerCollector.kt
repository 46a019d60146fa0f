/*
 * Passes every provider from the manager's deviceRequestsFlow, in emission order, to the global
 * location data source through setProvider; launchIn runs this in a scope and returns its Job.
 */
package app.location

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProviderManagerCollector(
    private val manager: LocationProviderManager
) : FlowCollector<LocationProvider> {
    suspend fun collectManager() {
        manager.deviceRequestsFlow.collect(this)
    }

    fun launchIn(scope: CoroutineScope): Job = scope.launch { collectManager() }

    override suspend fun emit(value: LocationProvider) {
        AppGlobals.getLocationDataSource().setProvider(value)
    }
}

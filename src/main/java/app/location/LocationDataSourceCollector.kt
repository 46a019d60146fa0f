/*
 * Mirrors the service's location flow into AppGlobals.mutableState, null values included; launchIn
 * runs the collection in the given scope and returns the Job that stops it.
 */
package app.location

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationDataSourceCollector(
    private val service: LocationProviderDataSource
) : FlowCollector<LocationFix2?> {
    suspend fun collectLocations() {
        service.location.collect(this)
    }

    fun launchIn(scope: CoroutineScope): Job = scope.launch { collectLocations() }

    override suspend fun emit(location: LocationFix2?) {
        AppGlobals.mutableState.value = location
    }
}

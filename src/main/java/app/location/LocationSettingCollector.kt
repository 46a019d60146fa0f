/*
 * Copies each satellite-count status, null included, from the service's providerStatus flow into
 * AppGlobals.accuracyLiveData; launchIn starts this collection in a scope and returns its Job for
 * cancelling.
 */
package app.location

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationSettingCollector(
    private val service: LocationProviderDataSource
) : FlowCollector<LocationProvider.SatelliteCount?> {
    suspend fun collectSatelliteCounts() {
        service.providerStatus.collect(this)
    }

    fun launchIn(scope: CoroutineScope): Job = scope.launch { collectSatelliteCounts() }

    override suspend fun emit(status: LocationProvider.SatelliteCount?) {
        AppGlobals.accuracyLiveData.value = status
    }
}

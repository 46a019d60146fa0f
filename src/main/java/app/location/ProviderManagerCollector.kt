package app.location

import kotlinx.coroutines.flow.FlowCollector

class ProviderManagerCollector(
    private val manager: LocationProviderManager
) : FlowCollector<LocationProvider> {
    suspend fun collectManager() {
        manager.deviceRequestsFlow.collect(this)
    }

    override suspend fun emit(value: LocationProvider) {
        // Each requested provider replaces the one on the shared data source.
        LocationService.locationDataSource.setProvider(value)
    }
}

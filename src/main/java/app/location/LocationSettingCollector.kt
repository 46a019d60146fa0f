package app.location

import kotlinx.coroutines.flow.FlowCollector

class LocationSettingCollector(
    private val service: LocationProviderDataSource
) : FlowCollector<LocationProvider.Status> {
    suspend fun collectSatelliteCounts() {
        service.providerStatus.collect(this)
    }

    override suspend fun emit(status: LocationProvider.Status) {
        // Stores the whole provider status, not just a satellite count.
        LocationService.satelliteCount.value = status
    }
}

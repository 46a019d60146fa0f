package app.location

import kotlinx.coroutines.flow.FlowCollector

class LocationDataSourceCollector(
    private val service: LocationProviderDataSource
) : FlowCollector<LocationFix> {
    suspend fun collectLocations() {
        // Suspends for as long as the location flow keeps emitting.
        service.location.collect(this)
    }

    override suspend fun emit(location: LocationFix) {
        LocationService.location.value = location
    }
}

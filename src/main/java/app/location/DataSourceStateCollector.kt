package app.location

import kotlinx.coroutines.flow.FlowCollector

class DataSourceStateCollector(
    private val service: LocationProviderDataSource
) : FlowCollector<Boolean> {
    suspend fun collectStale() {
        service.stale.collect(this)
    }

    override suspend fun emit(stale: Boolean) {
        // A false emission clears the shared isSomethingWrong flag again.
        LocationService.isSomethingWrong.value = stale
    }
}

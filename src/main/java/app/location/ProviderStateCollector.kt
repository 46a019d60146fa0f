package app.location

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ProviderStateCollector(
  private val flow: StateFlow<LocationProvider.ConnectionState2>
) : FlowCollector<LocationProvider.ConnectionState2> {
    suspend fun collectState() {
        flow.collect(this)
    }

    override suspend fun emit(value: LocationProvider.ConnectionState2) {
        // Only Disconnected acts here; other states leave the last location in place.
        if (value == LocationProvider.ConnectionState2.Disconnected) {
            val dataSource = LocationService.locationDataSource
            // Clears both the last known location and the current state.
            dataSource.lastKnownLocation = null
            dataSource.locationState.value = null
        }
    }
}

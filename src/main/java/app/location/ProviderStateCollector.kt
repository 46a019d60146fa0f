/*
 * Watches a provider's connection state and, on Disconnected, clears the last known location and
 * location state of the global location data source; every other state is ignored.
 */
package app.location

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class ProviderStateCollector(
  private val flow: StateFlow<LocationProvider.ConnectionState>
) : FlowCollector<LocationProvider.ConnectionState> {
    suspend fun collectState() {
        flow.collect(this)
    }

    fun launchIn(scope: CoroutineScope): Job = scope.launch { collectState() }

    override suspend fun emit(value: LocationProvider.ConnectionState) {
        if (value == LocationProvider.ConnectionState.Disconnected) {
            val dataSource = AppGlobals.getLocationDataSource()
            // Both are cleared so that neither the cached location nor observers of locationState
            // keep a position from the lost connection.
            dataSource.lastKnownLocation = null
            dataSource.locationState.value = null
        }
    }
}

/*
 * Hands a location provider to LocationProviderManager by emitting it on deviceRequests, either
 * directly from a suspending caller or from a job launched in a given scope.
 */
package app.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationForwarder(
    private val provider: LocationProvider,
    private val originLookup: LocationProviderManager
) {
    suspend fun forward() {
        originLookup.deviceRequests.emit(provider)
    }

    fun launchIn(scope: CoroutineScope): Job = scope.launch { forward() }
}

/*
 * Starts one provider through the manager and stores its start result in the manager's status
 * flow.
 */
package app.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProviderFlowCollector(
  private val manager: LocationProviderManager,
  private val provider: LocationProvider,
) {
  suspend fun run() {
    manager.providerStatusFlow.value = manager.startLocationProvider(provider)
  }

  /**
   * Runs on the Default dispatcher.
   */
  fun launchIn(scope: CoroutineScope): Job = scope.launch(kotlinx.coroutines.Dispatchers.Default) { run() }
}

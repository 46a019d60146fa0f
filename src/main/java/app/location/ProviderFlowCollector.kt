package app.location

class ProviderFlowCollector(
  private val manager: LocationProviderManager,
  private val provider: LocationProvider,
) {
  suspend fun run() {
    // Publishes the start result only after startLocationProvider returns.
    manager.providerStatusFlow.value = manager.startLocationProvider(provider)
  }
}

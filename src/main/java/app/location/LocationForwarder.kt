package app.location

class LocationForwarder(
    private val provider: LocationProvider,
    private val originLookup: LocationProviderManager
) {
    /**
     * Suspends until the manager's deviceRequests flow accepts this provider.
     */
    suspend fun forward() {
        originLookup.deviceRequests.emit(provider)
    }
}

package app.location

import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.flow.FlowCollector

class OverrideLocationCollector(
    private val source: LocationProvider,
    private val provider: LocationProviderManager
) : FlowCollector<LocationDataSource?> {

    suspend fun collectDataSources() {
        // Throws ClassCastException unless source is a LocationSourceProvider; the cast also lets
        // the next line use dataSourceFlow.
        source as LocationSourceProvider
        source.dataSourceFlow.collect(this)
    }

    override suspend fun emit(value: LocationDataSource?) {
        // The emitted value is unused; each emission just re-registers the source.
        provider.updateDataSource(source)
    }
}

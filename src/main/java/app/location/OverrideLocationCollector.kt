/*
 * Re-runs LocationProviderManager.updateDataSource for the given source and manager each time the
 * source's dataSourceFlow emits; the emitted data source itself serves only as a trigger.
 */
package app.location

import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OverrideLocationCollector(
    private val source: LocationProvider,
    private val provider: LocationProviderManager
) : FlowCollector<LocationDataSource?> {

    suspend fun collectDataSources() {
        // Smart-casts source to LocationSourceProvider to reach dataSourceFlow; any other provider
        // type throws here.
        source as LocationSourceProvider
        source.dataSourceFlow.collect(this)
    }

    fun launchIn(scope: CoroutineScope): Job = scope.launch { collectDataSources() }

    override suspend fun emit(value: LocationDataSource?) {
        LocationProviderManager.updateDataSource(source, provider)
    }
}

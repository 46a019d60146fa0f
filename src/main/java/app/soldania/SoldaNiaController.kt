/*
 * Holds a utility network and its map, and caches the network's named trace configurations, which
 * are loaded at most once per successful query by a shared background job. The first caller of
 * queryTraceConfigurations launches the job, concurrent callers join it, and later callers get the
 * cached list. layerController is a SoldaNiaLayers built from the same map, network, visible-area
 * supplier, scope and context.
 */
package app.soldania

import android.content.Context
import app.map.VisibleAreaSupplier
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SoldaNiaController(
    private val arcGISMap: ArcGISMap,
    val soldaNia: UtilityNetwork,
    visibleAreaSupplier: VisibleAreaSupplier,
    private val coroutineScope: CoroutineScope,
    context: Context
) {
    /**
     * Stays null until the query job stores a result; it is only written inside that job.
     */
    var traceConfigurations: List<UtilityNamedTraceConfiguration>? = null
        private set

    private var queryJob: Job? = null

    suspend fun queryTraceConfigurations(): List<UtilityNamedTraceConfiguration> {
        traceConfigurations?.let {
            return it
        }

        // A query is already running, so wait for it instead of launching a second one, then read
        // what it stored.
        queryJob?.let { job ->
            job.join()
            return traceConfigurations ?: emptyList()
        }

        queryJob = coroutineScope.launch {
            val query = NamedTracesQueryExecute(NamedTracesQuery(arcGISMap, soldaNia))
            traceConfigurations = withContext(Dispatchers.IO) {
                query.execute()
            }

            // Cleared once the result is stored, so later calls use the cache rather than joining
            // a finished job.
            queryJob = null
        }

        queryJob?.join()
        return traceConfigurations ?: emptyList()
    }

    val layerController = SoldaNiaLayers(
        arcGISMap,
        soldaNia,
        visibleAreaSupplier,
        coroutineScope,
        context
    )

    companion object
}

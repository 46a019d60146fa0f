/*
 * Waits for soldaNia to load, then asks query.map for its named trace configurations. An unloaded
 * soldaNia or a failed request gives an empty list instead of an exception.
 */
package app.soldania

import solvadex.awaitLoaded
import solvadex.getNamedTraceConfigurationsFromSoldaNia
import app.dialog.host.Result.Failure
import app.dialog.host.Result.Success
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.utilitynetworks.UtilityMinimumStartingLocations
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration
import logging.Logger

/**
 * Fetches the named trace configurations that start from a single location.
 */
class NamedTracesQueryExecute(private val query: NamedTracesQuery) {
    suspend fun execute(): List<UtilityNamedTraceConfiguration> {
        query.soldaNia.awaitLoaded()
        if (query.soldaNia.loadStatus != LoadStatus.LOADED) return listOf()

        return when (val result = query.map.getNamedTraceConfigurationsFromSoldaNia(query.soldaNia)) {
            is Failure -> {
                // A null localizedMessage is interpolated as the text "null".
                Logger.log("Named trace query failed: ${result.exception.localizedMessage}", Logger.LogCategory.SoldaNia)
                listOf()
            }
            is Success -> {
                // Configurations whose minimum starting locations is any value other than ONE are
                // dropped.
                result.value.filter { it.minimumStartingLocations == UtilityMinimumStartingLocations.ONE }
            }
        }
    }
}

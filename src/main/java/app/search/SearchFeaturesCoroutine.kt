/*
 * Searches the layers named in the service's search configuration for a query. Searchable content
 * is built once per service, then every searchable's lookup runs concurrently in the caller's
 * scope and is awaited in list order. Successful batches are merged into the service's results and
 * posted live, while failures become a message that is only logged.
 */
package app.search

import android.content.Context
import solvadex.getVisibleLeafLayers
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.search.content.FeatureLayerSearchableContent
import app.search.content.SearchParameters
import app.search.content.SublayerSearchableContent
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import logging.Logger
import java.util.concurrent.CancellationException

/**
 * Search field data for matches to [query].
 */
internal suspend fun CoroutineScope.searchForFeatures(
    service: SearchService,
    query: String,
    location: Point,
    appContext: Context
) {
    // Without a search config or layer configurations the call returns at once, leaving earlier
    // results untouched.
    val searchConfig = service.searchConfig ?: return
    val layerConfigs = searchConfig.layerConfigurations ?: return
    // Content is built only while the list is empty. A config whose layer id matches no visible
    // leaf layer, or whose sublayer cannot be found, adds nothing, so an empty outcome is rebuilt
    // on the next call.
    if (service.searchables.isEmpty()) {
        // build searchable content
        service.searchables = layerConfigs.flatMap { layerConfig ->
            service.map.operationalLayers.flatMap { it.getVisibleLeafLayers() }.find { layer ->
                layer.id == layerConfig.layerId
            }?.let { layer ->
                if (layer is FeatureLayer) {
                    listOf(FeatureLayerSearchableContent(layer, layerConfig))
                } else {
                    val sublayerId = layerConfig.sublayerId?.toInt()
                    SearchService.findSublayer(sublayerId, layer)
                        ?.let { sublayer ->
                            listOf(
                                SublayerSearchableContent(
                                    sublayer = sublayer,
                                    searchConfig = layerConfig,
                                    tableCache = service.tableCache,
                                    sublayersByTable = service.sublayersByTable
                                )
                            )
                        }
                } ?: emptyList()
            } ?: emptyList()
        }
    }
    // reset sublayer map
    service.sublayersByTable.clear()
    // Async call the api for each searchable content being searched
    val searchOptions = service.searchOptions
    val searchParameters = SearchParameters(
        searchText = query,
        location = location,
        structuredSearchOptions = searchOptions
    )
    // Every async is started before any await, so the lookups overlap instead of running one after
    // another.
    val searchResults = service.searchables.map { searchable ->
        async { searchable.results(appContext, searchParameters) }
    }
    // Wait for all async api calls to return
    for (async in searchResults) {
        val result = async.await()
        if (result is Result.Success) {
            val newResults = result.value.filterIsInstance<FeatureSearchResult>()
            // Any item that is not a FeatureSearchResult makes require throw
            // IllegalArgumentException.
            require(newResults.size == result.value.size) { "Unexpected results type" }
            // Each batch goes in front, so if A returns [a1] and then B returns [b1], results
            // become [b1, a1] plus whatever the service already held.
            service.results = newResults + service.results
            if (result.value.isNotEmpty()) {
                service.resultsLive.postEvent(result.value)
            }
        } else if (result is Result.Failure) {
            // A cancelled lookup is reported with the generic unknown-search text rather than its
            // own message.
            val error = when (val throwable = result.exception) {
                is CancellationException -> CacheError.Unknown()
                else -> CacheError.Wrapped(throwable)
            }

            val errorText = with(appContext.resources) {
                when (error) {
                    is CacheError.Unknown -> getString(R.string.com_esri_Search_unknownSearchError)
                    is CacheError.InternetRequired -> getString(R.string.search_error_internet_required)
                    is CacheError.Wrapped -> error.exception.localizedMessage.orEmpty()
                }
            }
            // Failures reach only the debug log; nothing is posted to resultsLive for them.
            Logger.log("Feature search failed with error: $errorText", Logger.Level.Debug)
        }
    }
}

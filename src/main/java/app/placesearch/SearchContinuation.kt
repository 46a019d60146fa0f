/*
 * Runs a place search with the current search text and the centre of the visible extent. The
 * search gets a lambda that reports whether any network transport is available. Any exception
 * cancels the service's search and is swallowed, so callers never see it. SearchContinuation lets
 * Java code launch this search as a suspend lambda taking a CoroutineScope.
 */
package app.placesearch

import android.content.Context
import app.util.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.esri.agsutilities.GeocodeResultHelper

internal suspend fun PlaceSearchViewModel.search(
    context: Context,
    results: Collection<GeocodeResultHelper>
) {
    try {
        searchService?.let { search ->
            val query = searchText.value.orEmpty()
            val currentExtent = mapViewModel.visibleExtent
            val mapPoint = currentExtent?.center
            search.search(context, results, query, mapPoint) {
                AppUtils.hasAnyNetworkTransport(context)
            }
        }
    } catch (ex: Exception) {
        // A cancellation during the search is an Exception too, so it also ends up here.
        searchService?.cancelSearch()
    }
}

/**
 * Runs [search] as a coroutine body, for the Java callers that launch it (SearchQueryListener):
 * no results given means an empty list.
 */
class SearchContinuation(
    private val viewModel: PlaceSearchViewModel,
    private val context: Context,
    private val results: Collection<GeocodeResultHelper>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes a continuation and ignores it, so that Java callers can pass one in.
     */
    constructor(
        viewModel: PlaceSearchViewModel,
        context: Context,
        results: Collection<GeocodeResultHelper>?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, context, results)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.search(context, results ?: emptyList())
}

package app.placesearch

import android.content.Context
import app.util.AppUtils
import com.esri.agsutilities.GeocodeResultHelper

internal suspend fun PlaceSearchViewModel.search(
    context: Context,
    results: Collection<GeocodeResultHelper>
) {
    // Any exception cancels the service instead of propagating. A null service skips both the
    // search and the cancel.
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
        searchService?.cancelSearch()
    }
}

/*
 * Asks the search service for suggestions for the current search text, passing the centre of the
 * visible extent as the location. A missing service, null text or a Failure result gives an empty
 * list.
 */
package app.placesearch

import com.esri.arcgisruntime.tasks.geocode.SuggestResult

internal suspend fun PlaceSearchViewModel.findSuggestions(): Collection<SuggestResult> {
    val searchService = this.searchService ?: return emptyList()
    val query = this.searchText.value ?: return emptyList()
    val currentExtent = this.mapViewModel.visibleExtent
    val mapPoint = currentExtent?.center

    val result = searchService.suggest(query, mapPoint)
    return when (result) {
        is app.dialog.host.Result.Success -> result.value
        is app.dialog.host.Result.Failure -> emptyList()
    }
}

package app.search.content

import com.esri.arcgisruntime.geometry.Point

/**
 * One feature search: the text typed, where the search is made around (features nearest to it
 * come first) and at most how many features each searched layer gives.
 */
class SearchParameters(
    val searchText: String,
    val location: Point?,
    val structuredSearchOptions: Map<String, Any>? = null,
    val maxResults: Int = DEFAULT_MAX_RESULTS,
) {
    val text: String get() = searchText

    companion object {
        const val DEFAULT_MAX_RESULTS = 10
    }
}

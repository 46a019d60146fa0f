package app.search.content

import android.content.Context
import app.dialog.host.Result
import app.search.FeatureSearchResult

/** A layer (or sublayer) of the map whose features a search looks in. */
interface SearchableContent {
    /** The features matching the search, as results the search panel lists. */
    suspend fun results(context: Context, searchParameters: SearchParameters): Result<Collection<FeatureSearchResult>, Exception>
}

package app.search

import com.esri.arcgisruntime.mapping.Viewpoint

/**
 * The owner of a search service (the place search view model): it gives the viewpoint the
 * search is made around.
 */
interface SearchResultListener {
    fun getCurrentViewpoint(): Viewpoint?
}

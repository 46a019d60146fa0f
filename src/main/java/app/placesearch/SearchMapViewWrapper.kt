package app.placesearch

import androidx.lifecycle.LiveData
import app.map.MapViewModel
import com.esri.arcgisruntime.mapping.ArcGISMap

/**
 * The search panel's view of the map screen: the map to search ([status]) and what the map does
 * while the panel is shown or hidden.
 */
class SearchMapViewWrapper(private val mapViewModel: MapViewModel) {
    /** The map currently open; the panel searches it. */
    val status: LiveData<ArcGISMap?> get() = mapViewModel.mapLiveData

    /** True while the search panel is shown. */
    var isSearchShown = false
        private set

    fun onSearchShown() {
        isSearchShown = true
    }

    /** Leaving the search removes the search graphics from the map. */
    fun onSearchHidden() {
        isSearchShown = false
        mapViewModel.clearSearchGraphics()
    }
}

/** What the search panel shows. */
enum class SearchViewState { Suggestions, Results, Empty }

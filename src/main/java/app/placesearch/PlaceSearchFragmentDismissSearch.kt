package app.placesearch

import com.esri.fieldmaps.search.PlaceSearchFragment

class PlaceSearchFragmentDismissSearch(private val fragment: PlaceSearchFragment) {
    suspend operator fun invoke() {
        PlaceSearchFragment.clearSearchFocusDelayed(fragment)
        // Focus is cleared first. Back handling is skipped if there is no helper or controller.
        val listener = fragment.bottomSheetHelper?.controller
        listener?.onBackPressed(true)
    }
}

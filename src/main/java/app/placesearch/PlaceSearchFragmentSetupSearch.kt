package app.placesearch

import androidx.navigation.ActionOnlyNavDirections
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.search.PlaceSearchFragment

class PlaceSearchFragmentSetupSearch(private val fragment: PlaceSearchFragment) {
    suspend operator fun invoke() {
        PlaceSearchFragment.clearSearchFocusDelayed(fragment)
        // Focus is cleared even when there is no controller. Navigation is then skipped.
        val listener = fragment.bottomSheetHelper?.controller ?: return
        val d = ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_favoritesDetailsFragment)
        listener.navigateTo(d, false)
    }
}

package app.placesearch

import androidx.navigation.ActionOnlyNavDirections
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.search.PlaceSearchFragment

internal suspend fun PlaceSearchFragment.setupSearchContinuation() {
    clearSearchFocusDelayed()
    // Focus is cleared first; if the helper or controller is null, navigation to favorites is
    // skipped.
    bottomSheetHelper?.bottomSheetController?.navigateTo(
        ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_favoritesFragment),
        false
    )
}

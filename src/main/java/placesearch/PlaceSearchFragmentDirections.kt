package placesearch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.esri.fieldmaps.beta.R

/** The navigation actions that leave the place search panel (search_navigation). */
class PlaceSearchFragmentDirections private constructor() {
    companion object {
        fun actionPlaceSearchFragmentToBarcodeScanner(): NavDirections =
            ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_barcodeScanner)
    }
}

package app.placesearch

import com.esri.utilities.bottomsheet.BottomSheetFragment
import kotlinx.coroutines.delay

class PlaceSearchFragmentRevealMap(private val listener: BottomSheetFragment.BottomSheetController) {
    /**
     * Callers resume only after the 350 ms wait and the collapseSheet call.
     */
    suspend operator fun invoke() {
        // Collapse the sheet after a short delay
        delay(350)
        listener.collapseSheet()
    }
}

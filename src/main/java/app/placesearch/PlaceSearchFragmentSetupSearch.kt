/*
 * Coroutine body, which Java can launch through the constructor that takes a continuation, that
 * calls clearSearchFocusDelayed on the fragment and then navigates from place search to the
 * favorites details destination through the bottom sheet controller.
 */
package app.placesearch

import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.search.PlaceSearchFragment

class PlaceSearchFragmentSetupSearch(private val fragment: PlaceSearchFragment) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that launch it as a coroutine body (the continuation is unused). */
    constructor(fragment: PlaceSearchFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.clearSearchFocusDelayed()
        // With no helper or controller it stops after the focus call, without navigating.
        val listener = fragment.bottomSheetHelper?.controller ?: return
        val d = ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_favoritesDetailsFragment)
        listener.navigateTo(d, false)
    }
}

/*
 * Clears the search focus after a delay, then sends the bottom sheet to the favorites screen
 * without the flag set. SetupSearchContinuation wraps this as a suspend lambda taking a
 * CoroutineScope so Java code can launch it. If the bottom sheet helper or its controller is null,
 * no navigation happens.
 */
package app.placesearch

import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.search.PlaceSearchFragment

internal suspend fun PlaceSearchFragment.setupSearchContinuation() {
    clearSearchFocusDelayed()
    bottomSheetHelper?.controller?.navigateTo(
        ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_favoritesFragment),
        false
    )
}

/** Runs [setupSearchContinuation] as a coroutine body, for the Java callers that launch it. */
class SetupSearchContinuation(private val fragment: PlaceSearchFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored and exists only for the Java call shape.
     */
    constructor(fragment: PlaceSearchFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = fragment.setupSearchContinuation()
}

package app.placesearch

import com.esri.fieldmaps.search.PlaceSearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PlaceSearchFragmentDismissSearch(private val fragment: PlaceSearchFragment) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that launch it as a coroutine body (the continuation is unused). */
    constructor(fragment: PlaceSearchFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.clearSearchFocusDelayed()
        // Focus is cleared first. Back handling is skipped if there is no helper or controller.
        val listener = fragment.bottomSheetHelper?.controller
        listener?.onBackPressed(true)
    }
}

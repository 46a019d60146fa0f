package app.placesearch

import com.esri.utilities.bottomsheet.BottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

class PlaceSearchFragmentRevealMap(private val listener: BottomSheetFragment.BottomSheetController) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that launch it as a coroutine body (the continuation is unused). */
    constructor(listener: BottomSheetFragment.BottomSheetController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(listener)

    /**
     * Callers resume only after the 350 ms wait and the collapseSheet call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Collapse the sheet after a short delay
        delay(350)
        listener.collapseSheet()
    }
}

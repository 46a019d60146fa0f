package app.placesearch

import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util.getInputMethodManager
import com.esri.fieldmaps.search.PlaceSearchFragment
import kotlinx.coroutines.delay

class PlaceSearchFragmentShowKeyboard(private val fragment: PlaceSearchFragment) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that launch it as a coroutine body (the continuation is unused). */
    constructor(fragment: PlaceSearchFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends 350 ms before asking for the keyboard. Returns without showing it if the
        // fragment has no context by then.
        delay(350)

        // Show keyboard
        val imm = fragment.context?.getInputMethodManager() ?: return
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

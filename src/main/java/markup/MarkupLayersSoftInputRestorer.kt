package markup

import com.esri.fieldmaps.markup.MarkupLayersFragment
import kotlinx.coroutines.delay

/**
 * Restores [softInputMode] on the activity window after a short delay.
 */
suspend fun MarkupLayersFragment.restoreSoftInputMode(softInputMode: Int) {
    // Waits 200 ms; requireActivity throws if the fragment is detached by then.
    delay(200L)
    requireActivity().window.setSoftInputMode(softInputMode)
}

/** The coroutine the markup layers screen launches to put the soft input mode back. */
class MarkupLayersSoftInputRestorer(
    private val fragment: MarkupLayersFragment,
    private val softInputMode: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.restoreSoftInputMode(softInputMode)
    }
}

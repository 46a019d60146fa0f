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

/*
 * Hides the soft keyboard while search is expanded, then hands the item and its missing-from-map
 * flag to the activity-scoped PickerViewModel's callbacks.
 */
package app.browse

import androidx.fragment.app.activityViewModels
import app.items.OfflineItem
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

internal suspend fun BrowseFragment<*>.showFavoriteHint(item: OfflineItem?, isMissingFromMap: Boolean) {
    if (searchExpanded) {
        searchView?.let {
            it.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(it.windowToken, 0)
            // The 350 ms pause happens only when a search view exists.
            delay(350)
        }
    }

    val segue: PickerViewModel by activityViewModels()
    segue.callbacks?.setSelected(item, isMissingFromMap)
}

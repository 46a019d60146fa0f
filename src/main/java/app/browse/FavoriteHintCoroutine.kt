package app.browse

import androidx.fragment.app.activityViewModels
import app.items.OfflineItem
import app.util.AppUtils
import kotlinx.coroutines.delay

internal suspend fun BrowseFragment.showFavoriteHint(item: OfflineItem?, isMissingFromMap: Boolean) {
    if (searchExpanded) {
        searchView?.let {
            AppUtils.hideKeyboard(it)
            // Only while search is expanded: the keyboard is hidden, then a 350 ms wait comes
            // before the item is selected.
            delay(350)
        }
    }

    val segue: BrowseSegue by activityViewModels()
    segue.listener?.setSelected(item, isMissingFromMap)
}

/*
 * Checks every favorite offline item that is updatable, one at a time. Each item is first reset to
 * UNCHECKED with size 0. Only a TimedEntry success changes the state, to UPDATE_AVAILABLE.
 * Placeholders and failures stay UNCHECKED, with no dialog and no view-model refresh. There is no
 * dispatcher switch, so the state writes run in the caller's context.
 */
package app.browse

import app.browse2.ListEntry
import app.browse2.UpdatableBrowseItem
import app.dialog.host.Result
import app.items.OfflineItem
import app.items.UpdatableItem
import app.items.UpdatableItem.UpdateStateValue
import app.offline.FavoriteCache

private class CheckForUpdatesLambda(private val viewModel: BrowseViewModel) {
    suspend operator fun invoke() {
        // mapNotNull with as? drops items whose browse item is not an UpdatableBrowseItem.
        val items = FavoriteCache.offlineItems.values.filterIsInstance<UpdatableItem>().mapNotNull { offlineItem ->
            viewModel.getOrCreateItem(offlineItem as OfflineItem, false) as? UpdatableBrowseItem<*>
        }
        items.forEach { item ->
            item.getState().sizeBytes = 0
            item.getState().checkedState.value = UpdateStateValue.UNCHECKED
            val response = item.checkForUpdate()
            if (response is Result.Success) {
                val timedEntry = response.value
                if (timedEntry is ListEntry.TimedEntry) {
                    item.getState().sizeBytes = timedEntry.timestamp
                    item.getState().isSelected = timedEntry.pinned
                    item.getState().checkedState.value = UpdateStateValue.UPDATE_AVAILABLE
                }
            }
        }
    }
}

package app.browse

import app.browse2.ListEntry
import app.browse2.MapItemSource
import app.dialog.host.Result
import app.items.DownloadState
import app.items.DownloadState.UpdateStateValue
import app.offline.FavoriteCache

private class CheckForUpdatesLambda(private val viewModel: BrowseViewModel) {
    suspend operator fun invoke() {
        // Only cached DownloadState entries that resolve to a MapItemSource are checked.
        val items = FavoriteCache.offlineItems.values.filterIsInstance<DownloadState>().mapNotNull { offlineItem ->
            viewModel.getOrCreateItem(offlineItem, false) as? MapItemSource<*>
        }
        // Items are checked one at a time. Each is reset first, so a placeholder or failure leaves
        // it UNCHECKED with timestamp 0.
        items.forEach { item ->
            item.state.timestamp = 0
            item.state.updateState.set(UpdateStateValue.UNCHECKED)
            val response = item.loadSections()
            if (response is Result.Success) {
                val timedEntry = response.value
                if (timedEntry is ListEntry.TimedEntry) {
                    item.state.timestamp = timedEntry.timestamp
                    item.state.pinned = timedEntry.pinned
                    item.state.updateState.set(UpdateStateValue.UPDATE_AVAILABLE)
                }
            }
        }
    }
}

package app.browse

import android.app.Application
import app.items.SyncableItem
import app.session2.SessionManager

private class SyncLambda(private val viewModel: BrowseViewModel, private val item: SyncableItem) {
    suspend operator fun invoke() {
        // Does nothing when there is no current user or no downloader.
        SessionManager.currentUser()?.cachedData?.download(viewModel.getApplication<Application>(), item, null)
    }
}

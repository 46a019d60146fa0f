package app.browse

import app.browse2.UpdatableBrowseItem
import app.dialog.host.Result

private class DownloadUpdateLambda(private val viewModel: BrowseViewModel, private val item: UpdatableBrowseItem<*>) {
    suspend operator fun invoke() {
        // Only a failure is handled here, and it is reported as a connection error.
        val response = item.downloadUpdate()
        if (response is Result.Failure) {
            viewModel.showConnectionError(response.exception)
        }
    }
}

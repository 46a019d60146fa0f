package app.browse

import app.browse2.MapItemSource
import app.dialog.host.Result

private class DownloadUpdateLambda(private val viewModel: BrowseViewModel, private val item: MapItemSource<*>) {
    suspend operator fun invoke() {
        // Only a failure is handled here, and it is reported as a connection error.
        val response = item.loadDetails()
        if (response is Result.Failure) {
            viewModel.showConnectionError(response.exception)
        }
    }
}

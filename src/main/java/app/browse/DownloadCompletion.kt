/*
 * Starts a download of one item through the current user's session, passing whatever callback the
 * shared reference holds when invoke runs. It returns quietly when there is no current user or
 * session, and hands a failed result to the view model as a connection error.
 */
package app.browse

import android.app.Application
import app.dialog.host.Result
import app.items.DownloadableItem
import app.session2.SessionManager
import kotlin.jvm.internal.Ref
import offline.download.DownloadError

class DownloadCompletion(
    private val viewModel: BrowseViewModel,
    private val item: DownloadableItem,
    private val onComplete: Ref.ObjectRef<(() -> Unit)?>
) {
    suspend operator fun invoke() {
        val user = SessionManager.currentUser() ?: return
        val session = user.session ?: return
        val result = session.download(viewModel.getApplication<Application>(), item, onComplete.element, null)
        if (result is Result.Failure) {
            viewModel.showConnectionError(result.exception as DownloadError)
        }
    }
}

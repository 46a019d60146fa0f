/*
 * Callback that launches a DownloadLambda for the item on the current user's scope using the
 * default dispatcher, returning at once without waiting; without a user or scope it does nothing.
 */
package app.browse

import android.content.Context
import app.items.DownloadableItem
import app.session2.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleUserSync(
    private val context: Context,
    private val item: DownloadableItem
): () -> Unit {
    override fun invoke() {
        val user = SessionManager.currentUser() ?: return
        user.scope?.launch(Dispatchers.Default) {
            DownloadLambda(context, item)()
        }
    }
}

/*
 * Downloads the item through the current user's session, or does nothing when no user or session
 * exists.
 */
package app.browse

import android.content.Context
import app.items.DownloadableItem
import app.items.SyncableItem
import app.session2.SessionManager

internal class DownloadLambda(private val context: Context, private val item: DownloadableItem) {
    suspend operator fun invoke() {
        // The item must also be a SyncableItem, or this cast throws.
        SessionManager.currentUser()?.session?.download(context, item as SyncableItem, null)
    }
}

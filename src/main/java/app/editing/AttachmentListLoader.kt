/*
 * Loads the edited feature's attachments, hides the GNSS metadata file and wraps each remaining
 * attachment in an AttachmentItem whose callbacks go to the attachments item. It then assigns that
 * list and marks attachments as loaded.
 */
package app.editing

import android.content.Context
import app.attachments.AttachmentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentListLoader(private val attachmentsItem: EditFeatureAttachmentsItem, private val context: Context, private val scope: CoroutineScope) {
    suspend fun run() {
        // The future's get() blocks, so the fetch runs on the IO dispatcher.
        val attachments = withContext(Dispatchers.IO) { attachmentsItem.attachmentManager.fetchAttachmentsAsync().get() }
        // The GNSS metadata file is not shown as an attachment
        val mergedAttachments = attachments.filter { it.name != "_gnss_metadata.json" }
        val attachmentItems = mergedAttachments.map {
            return@map AttachmentItem(
                context,
                scope,
                it,
                callbacks = attachmentsItem
            )
        }
        attachmentsItem.attachmentItems.value = attachmentItems
        // Set only after the items are assigned, so code that reads the flag finds them in place.
        attachmentsItem.attachmentsLoaded = true
    }
}

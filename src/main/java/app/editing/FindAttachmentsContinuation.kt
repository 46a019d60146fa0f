/*
 * Returns the attachments fetched by the item's manager, or an empty list when the fetch fails.
 */
package app.editing

import solvadex.fetchAttachments
import app.dialog.host.Result

suspend fun findAttachmentsContinuation(item: EditFeatureAttachmentsItem) =
    when (val result = item.attachmentManager.fetchAttachments()) {
        is Result.Failure -> emptyList()
        is Result.Success -> result.value
    }

/*
 * Copies an attachment's file into the app's Downloads folder off the main thread once microphone
 * access is granted. It then posts a message through titleEvent on success, or an alert
 * DialogState through renameEvent on failure.
 */
package app.editing

import app.attachments.AttachmentItem
import app.dialog.DialogState
import app.dialog.host.EventUtils.postEvent
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveAttachmentContinuation(
    item: EditFeatureAttachmentsItem,
    saveRequest: AttachmentItem
) {
    // Without access it returns silently and posts no event.
    if (!item.requestMicrophoneAccess()) {
        return
    }
    item.context.let { context ->
        withContext(Dispatchers.Default) {
            // The copy runs on Dispatchers.Default; its Boolean result is handled back in the
            // caller's context.
            saveAttachment(saveRequest, context)
        }.let { didSave ->
            if (didSave) {
                val message = context.getString(R.string.save_attachment_snackbar_message)
                postEvent(item.titleEvent, message)
            } else {
                val alert = DialogState(
                    context.getString(R.string.save_attachment_failed_alert_title),
                    context.getString(R.string.remove_attachment_error_title)
                )
                postEvent(
                    item.renameEvent,
                    alert
                )
            }
        }
    }
}

/**
 * Copies the loaded attachment's file into the app's Downloads folder under the attachment's
 * name; false when there is no file to copy or the copy fails.
 */
private fun saveAttachment(item: AttachmentItem, context: android.content.Context): Boolean {
    // A null path, a directory or a missing file returns false before any folder lookup.
    val source = item.attachment.filePath?.let { java.io.File(it) }?.takeIf { it.isFile } ?: return false
    val folder = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS) ?: return false
    return try {
        // overwrite = true replaces an earlier same-named copy; only IOException is caught, so
        // other exceptions propagate.
        source.copyTo(java.io.File(folder, item.attachment.name), overwrite = true)
        true
    } catch (e: java.io.IOException) {
        false
    }
}

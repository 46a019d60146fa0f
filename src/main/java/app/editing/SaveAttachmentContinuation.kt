package app.editing

import app.attachments.AttachmentItem
import app.dialog.AlertDialogInfo
import app.dialog.host.postEvent
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveAttachmentContinuation(
    item: EditFeatureAttachmentsItem,
    saveRequest: AttachmentItem
) {
    // Without microphone access nothing is saved and no event is posted.
    if (!item.requestMicrophoneAccess()) {
        return
    }
    item.context.let { context ->
        withContext(Dispatchers.Default) {
            saveAttachment(saveRequest, context)
        }.let { didSave ->
            if (didSave) {
                val message = context.getString(R.string.save_attachment_snackbar_message)
                postEvent(item.titleEvent, message)
            } else {
                val alert = AlertDialogInfo(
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

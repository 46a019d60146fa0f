/*
 * Uploads an audio stream as a feature attachment and deletes the temporary audio file. It then
 * reports the failure or adds the returned attachment to the view model.
 */
package app.editing

import app.dialog.host.Result
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import java.io.File
import java.io.InputStream

internal suspend fun attachAudioFileContinuation(
    viewModel: EditFeatureAttachmentsItem,
    attachmentStream: InputStream,
    attachmentName: String,
    attachmentMimeType: String,
    audioFileWrapper: File
) {
    val attachAudioFile = viewModel.uploadAttachmentStream(attachmentStream, attachmentName, attachmentMimeType)
    // This runs after the upload returns, so the file is deleted on success and on failure.
    audioFileWrapper.delete()
    when (attachAudioFile) {
        is Result.Failure -> { viewModel.showAttachmentError(attachAudioFile.exception) }
        is Result.Success -> { viewModel.addNewAttachment(attachAudioFile.value as PopupAttachment) }
    }
}

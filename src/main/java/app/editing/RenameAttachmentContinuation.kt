/*
 * Builds a file name from a titled event and renames the attachment through the view model's
 * attachments item. It then reports the result as a QuickLookItem on the main thread; a missing
 * attachments item or a null rename result reports nothing.
 */
package app.editing

import app.attachments.AttachmentItem
import app.dialog.DetailsEvent
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun renameAttachmentContinuation(
    event: DetailsEvent,
    newName: String?,
    viewModel: EditFeatureViewModel,
    attachmentItem: AttachmentItem,
    onResult: ((item: QuickLookItem) -> Unit)?
) {
    // The cast throws if the event is not Titled. A non-null newName is appended after a dot, so
    // title "photo" with "jpg" gives "photo.jpg".
    val newFileName = (event as DetailsEvent.Titled).title.let { title ->
        newName?.let { title.plus(".$it") } ?: title
    }
    viewModel.attachmentsItem?.let { attachmentsItem ->
        attachmentsItem.renameAttachment(attachmentItem, newFileName)?.let { attachment ->
            viewModel.getViewModelScope().launch(Dispatchers.Main) {
                onResult?.invoke(
                    attachment.getAttachmentType().let { type ->
                        QuickLookItem(
                            type,
                            attachment.filePath,
                            attachment.name,
                            attachment.contentType
                        )
                    }
                )
            }
        }
    }
}

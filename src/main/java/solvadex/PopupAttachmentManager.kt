package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import java.io.FileInputStream
import kotlinx.coroutines.CancellationException

/**
 * Renames the attachment by adding a copy of its file under [newName], loading the copy
 * and deleting the original attachment.
 */
suspend fun PopupAttachmentManager.renameAttachment(attachment: PopupAttachment, newName: String): Result<PopupAttachment, Exception> =
    try {
        // use closes the stream even if adding throws.
        val newAttachment = FileInputStream(attachment.filePath).use {
            this.addAttachment(newName, attachment.contentType, it)
        }
        // The copy is loaded before the original is deleted, so if adding or loading throws, the
        // original attachment stays.
        newAttachment.load()
        this.deleteAttachment(attachment)
        Result.Success(newAttachment)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }

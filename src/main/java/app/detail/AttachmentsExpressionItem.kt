package app.detail

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.attachments.AttachmentItem
import app.dialog.host.Result
import audioplayer.AttachmentType
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.fieldmaps.beta.R
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import solvadex.awaitLoad
import solvadex.fetchAttachments
import talririo.TalriRioManager
import kotlin.coroutines.Continuation

/**
 * An attachments popup element: the feature's attachments as a list or as previews, as the element
 * asks. Tapping an image, video or audio attachment loads it and hands it to onQuickLook.
 */
class AttachmentsExpressionItem(
    private val context: Context,
    private val element: AttachmentsPopupElement,
    talriRioManager: TalriRioManager,
    scope: CoroutineScope
) : PopupElementItem<AttachmentsPopupElement>(element, talriRioManager, scope), AttachmentItem.Callbacks {

    var onQuickLook: ((List<QuickLookItem>) -> Unit)? = null

    /** How the rows are drawn. */
    val displayType = MutableLiveData(
        if (element.displayType == AttachmentsPopupElement.DisplayType.LIST) DisplayType.List else DisplayType.Preview
    )

    /** The attachment rows, set once they are fetched. */
    val attachments = MutableLiveData<List<AttachmentItem>>(emptyList())

    override fun getLayoutId(): Int = R.layout.attachments_popup_element_item

    override suspend fun load() {
        titleState.value = element.title ?: ""
        subtitleState.value = element.description ?: ""
        val manager = popupManager.attachmentManager ?: return Unit
        loadingState.value = true
        scope.launch {
            val fetched = (fetchAttachments(manager) as? Result.Success)?.value ?: emptyList()
            // Each is fetched first, so its row shows its thumbnail and a tap opens it.
            fetched.forEach { runCatching { it.awaitLoad() } }
            // The GNSS metadata file the app attaches is not shown.
            attachments.value = fetched.filter { it.name != "_gnss_metadata.json" }
                .map { AttachmentItem(context, scope, it, displayType.value == DisplayType.Preview, this@AttachmentsExpressionItem) }
            visibleState.value = attachments.value?.isNotEmpty() == true
            loadingState.value = false
        }
        return Unit
    }

    /** A fetched image, video or audio attachment whose row was tapped (AttachmentItem.showQuickLook) opens in the quick look. */
    override fun onAttachmentAdded(attachment: PopupAttachment) {
        val type = when {
            attachment.type == PopupAttachment.Type.IMAGE -> AttachmentType.Image
            attachment.type == PopupAttachment.Type.VIDEO -> AttachmentType.Video
            attachment.contentType?.startsWith("audio/") == true -> AttachmentType.Audio
            else -> return
        }
        val path = attachment.filePath ?: return
        onQuickLook?.invoke(listOf(QuickLookItem(type, path, attachment.name, attachment.contentType ?: "")))
    }

    override fun showAttachmentOptions(item: AttachmentItem, v: View) {
        val attachment = item.attachment
        scope.launch {
            attachment.awaitLoad()
            onAttachmentAdded(attachment)
        }
    }
}

/*
 * Writes a quick-look item's attachment on the IO dispatcher once the fragment's permission
 * request succeeds, then reports a short snackbar on success or a message dialog on failure.
 */
package audioplayer

import app.ui.util.FragmentExtensions
import com.esri.fieldmaps.beta.R
import com.esri.utilities.attachments.QuickLookFragment
import com.esri.utilities.attachments.QuickLookItem
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAttachmentCoroutine(private val fragment: QuickLookFragment, private val item: QuickLookItem) {

    suspend fun run() {
        // If permission is not granted, nothing is written and no message is shown.
        if (!fragment.requestPermission()) {
            return
        }

        val saveContext = fragment.requireContext()
        val saved = withContext(Dispatchers.IO) {
            item.writeAttachment(saveContext)
        }
        if (saved) {
            Snackbar.make(
                fragment.snackbarViewArea,
                fragment.requireContext().getString(R.string.save_attachment_snackbar_message),
                Snackbar.LENGTH_SHORT
            ).show()
        } else {
            // The failure dialog needs a context; if the fragment is no longer attached, context
            // is null and no dialog appears.
            fragment.context?.let { context ->
                fragment.dialog = FragmentExtensions.showMessageDialog(fragment, context.getString(R.string.save_attachment_failed_alert_title), context.getString(R.string.save_attachment_failed_alert_message), ClearPendingRequestAction(fragment), ResetPendingRequestAction(fragment))
            }
        }
    }
}

package app.popup.coroutines

import android.content.Context
import android.content.Intent
import java.io.File
import androidx.core.content.FileProvider
import app.detail.ImagePopupElementItem
import com.esri.fieldmaps.beta.R
import com.esri.popupui.details.PopupMediaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Share the given image.  Return true if succeeded, false otherwise.
 *
 * @param context the caller's context
 * @param fragment the caller's fragment
 * @param item the item to be shared
 */
suspend fun ShareImageCoroutine(
    context: Context,
    fragment: PopupMediaFragment,
    item: ImagePopupElementItem
): Boolean {
    // Any failure while caching, building the URI or starting the chooser is logged and reported
    // as false instead of thrown.
    try {
        // get file url
        val fileUrl = withContext(Dispatchers.Default, SaveToCacheContinuation(fragment, item, null) as suspend CoroutineScope.() -> File?)
            ?: return false

        // create a shareable uri for the cached file
        val sharedFileUri = FileProvider.getUriForFile(
            fragment.requireContext(), fragment.getString(R.string.file_provider),
            fileUrl
        )

        // share image with all share apps
        val activityIntent = Intent()
        activityIntent.action = Intent.ACTION_SEND
        activityIntent.type = "image/jpeg"
        // Lets the receiving app read the content URI without access to this app's cache.
        activityIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The resolver's type for the URI replaces the JPEG type set above.
        activityIntent.setDataAndType(sharedFileUri, context.contentResolver.getType(sharedFileUri))
        activityIntent.putExtra(Intent.EXTRA_STREAM, sharedFileUri)

        // display list of sharing apps
        fragment.startActivity(
            Intent.createChooser(activityIntent, fragment.getString(R.string.share_sheet_title))
        )
    } catch (e: Exception) {
        Logger.log(e.message)
        return false
    }
    return true
}

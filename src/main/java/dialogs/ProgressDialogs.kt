package dialogs

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A dialog with a spinning progress bar that the user cannot dismiss; the caller shows and hides it. */
fun Fragment.createProgressDialog(): AlertDialog {
    val context = requireContext()
    val padding = (24 * context.resources.displayMetrics.density).toInt()
    val progressBar = ProgressBar(context).apply {
        isIndeterminate = true
        setPadding(padding, padding, padding, padding)
    }
    return MaterialAlertDialogBuilder(context)
        .setView(progressBar)
        .setCancelable(false)
        .create()
}

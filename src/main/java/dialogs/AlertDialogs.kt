package dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.util.AppUtils

/** A two-button alert (AppUtils.showAlertDialog) shown from a fragment; returns the shown dialog. */
fun Fragment.showAlertDialog(
    title: String?,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onCancel: () -> Unit,
): AlertDialog = AppUtils.showAlertDialog(
    requireContext(), title, message, positiveButtonText, negativeButtonText,
    onPositiveClick, onNegativeClick, onCancel,
)

package dialog

import app.dialog.AlertInfo

/** A message alert (app.dialog.AlertInfo) under the name the start screen gives it. */
class DialogData @JvmOverloads constructor(
    title: String?, message: String?, positiveButtonText: String? = null, onDismiss: (() -> Unit)? = null,
) : AlertInfo(title, message, positiveButtonText, onDismiss)

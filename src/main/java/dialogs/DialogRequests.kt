package dialogs

/** An alert dialog; onDismiss runs when it is closed. */
class AlertDialogRequest(
    val title: String,
    val message: String,
    val cancelable: Boolean = true,
    val onDismiss: () -> Unit = {}
)

/** A dialog asking for a text; onResult gets the text, or null when cancelled. */
class TextInputDialogRequest(
    val title: String,
    val message: String,
    val positiveButtonTitle: String,
    val text: String,
    val hint: String,
    val onResult: (String?) -> Unit
)

/** Asks the user to confirm; onConfirm runs when they do. */
class ConfirmationDialog(val title: String, val message: String, val onConfirm: () -> Unit)

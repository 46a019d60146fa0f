package app.dialog

/**
 * A yes/no alert that a view model asks its screen to show: title, message, the two button
 * texts (no negative button when null), whether tapping outside dismisses it, whether the
 * positive action is destructive (shown in the error colour), and what to do with the pressed
 * button.
 */
data class AlertDialogData @JvmOverloads constructor(
    val title: String?,
    val message: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String? = null,
    val cancelable: Boolean = true,
    val destructive: Boolean = false,
    val onResult: (ButtonType) -> Unit = {}
)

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
) {
    /**
     * The decompiled callers' form: the last argument is the default-argument mask; its bits 16
     * and 32 give cancelable and destructive their defaults. The result handler is always kept.
     */
    constructor(
        title: String?, message: String?, positiveButtonText: String?, negativeButtonText: String?,
        cancelable: Boolean, destructive: Boolean, onResult: (ButtonType) -> Unit, mask: Int,
    ) : this(
        title, message, positiveButtonText, negativeButtonText,
        if (mask and 16 != 0) true else cancelable, if (mask and 32 != 0) false else destructive, onResult,
    )
}

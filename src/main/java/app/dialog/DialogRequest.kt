package app.dialog

/**
 * A dialog to show: a title and message, and for a text prompt the button text, the starting
 * text and its placeholder. onResult gets the text entered (empty for a plain message).
 */
data class DialogRequest @JvmOverloads constructor(
    val title: String,
    val message: String,
    val positiveButtonText: String? = null,
    val text: String = "",
    val placeholder: String = "",
    val onResult: (String) -> Unit = {}
)

package dialogs

/**
 * A text prompt a view model asks its screen to show: title, message, OK label, the starting
 * text and its hint, whether text is required, a check of the text (OK is enabled while it
 * passes), a suffix shown after the field (e.g. a file extension), and what to do with the text.
 */
data class TextInputDialogData(
    val title: String,
    val message: String,
    val okLabel: String,
    val text: String,
    val hint: String,
    val isInputRequired: Boolean = false,
    val validator: ((String) -> Boolean)? = null,
    val suffix: String? = null,
    val onComplete: (String) -> Unit = {},
)

package app.dialog

import android.text.method.KeyListener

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
) {
    /** The input type of the text field (InputType flags); null for plain text. */
    var inputType: Int? = null

    /** Whether the text may run over several lines. */
    var multiline: Boolean = false

    /** Checks the text as it is typed: an error message, or null when the text is fine. */
    var validator: ((String) -> String?)? = null

    /** The helper text shown under the field. */
    var hint: String? = null

    var keyListener: KeyListener? = null

    /** What the prompt reports when it closes: the confirmed text as DetailsEvent.TextInput, or Cancel. */
    var callback: ((DetailsEvent) -> Unit)? = null

    /**
     * The decompiled callers' full form: title, message, button text, starting text, placeholder,
     * input type, multi-line, validator, an unused slot, helper text, key listener, the callback,
     * and the default-argument mask (unused: every value is given).
     */
    constructor(
        title: String, message: String, positiveButtonText: String?, text: String?, placeholder: String?,
        inputType: Int?, multiline: Boolean, validator: Function1<*, *>?, @Suppress("UNUSED_PARAMETER") unused: Any?,
        hint: String?, keyListener: KeyListener?, callback: Function1<DetailsEvent, *>?, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(title, message, positiveButtonText, text ?: "", placeholder ?: "", { entered -> callback?.invoke(DetailsEvent.TextInput(entered)) }) {
        this.inputType = inputType
        this.multiline = multiline
        @Suppress("UNCHECKED_CAST")
        this.validator = validator as ((String) -> String?)?
        this.hint = hint
        this.keyListener = keyListener
        this.callback = callback?.let { c -> { event: DetailsEvent -> c.invoke(event); Unit } }
    }

    /** Reports that the prompt was closed without confirming. */
    fun cancel() {
        callback?.invoke(DetailsEvent.Cancel)
    }
}

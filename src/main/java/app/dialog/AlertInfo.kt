/*
 * Defines a one-button alert description and six subclasses that add nothing but their class
 * names, each passing its values straight to AlertInfo, so code that takes an AlertInfo accepts
 * any of them. Every class can be built in two ways: the primary constructor, where the button
 * text and dismiss action are optional, or a four-argument form that keeps the given title,
 * message and button text and ignores its trailing Int. Screens read any of these alerts only
 * through AlertInfo's properties.
 */
package app.dialog

/**
 * A message alert that a view model asks its screen to show: title, message, the text of its
 * one button (OK when null) and what to do once it is closed.
 */
open class AlertInfo @JvmOverloads constructor(
    val title: String?,
    val message: String?,
    val positiveButtonText: String? = null,
    val onDismiss: (() -> Unit)? = null,
) {
    /** The decompiled callers' form: the last argument is the default-argument mask (defaults used). */
    constructor(title: String?, message: String?, positiveButtonText: String?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(title, message, positiveButtonText)
}

/** The same alert under the names other screens give it. */
class DialogInfo @JvmOverloads constructor(
    title: String?, message: String?, positiveButtonText: String? = null, onDismiss: (() -> Unit)? = null,
) : AlertInfo(title, message, positiveButtonText, onDismiss) {
    /**
     * The trailing Int is ignored and no dismiss action can be passed, so an alert built this way
     * keeps onDismiss null and runs nothing when it closes.
     */
    constructor(title: String?, message: String?, positiveButtonText: String?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(title, message, positiveButtonText)
}

/**
 * Same shape as DialogInfo: it adds no members and only forwards its four values, so it behaves
 * exactly like an AlertInfo.
 */
class AlertDialogParams @JvmOverloads constructor(
    title: String?, message: String?, positiveButtonText: String? = null, onDismiss: (() -> Unit)? = null,
) : AlertInfo(title, message, positiveButtonText, onDismiss) {
    constructor(title: String?, message: String?, positiveButtonText: String?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(title, message, positiveButtonText)
}

class AlertRequest @JvmOverloads constructor(
    title: String?, message: String?, positiveButtonText: String? = null, onDismiss: (() -> Unit)? = null,
) : AlertInfo(title, message, positiveButtonText, onDismiss) {
    constructor(title: String?, message: String?, positiveButtonText: String?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(title, message, positiveButtonText)
}

class AlertPrompt @JvmOverloads constructor(
    title: String?, message: String?, positiveButtonText: String? = null, onDismiss: (() -> Unit)? = null,
) : AlertInfo(title, message, positiveButtonText, onDismiss) {
    constructor(title: String?, message: String?, positiveButtonText: String?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(title, message, positiveButtonText)
}

class MessageDialogData @JvmOverloads constructor(
    title: String?, message: String?, positiveButtonText: String? = null, onDismiss: (() -> Unit)? = null,
) : AlertInfo(title, message, positiveButtonText, onDismiss) {
    constructor(title: String?, message: String?, positiveButtonText: String?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(title, message, positiveButtonText)
}

/**
 * Also only a name over AlertInfo, with the same two constructors as its siblings.
 */
class DialogState @JvmOverloads constructor(
    title: String?, message: String?, positiveButtonText: String? = null, onDismiss: (() -> Unit)? = null,
) : AlertInfo(title, message, positiveButtonText, onDismiss) {
    constructor(title: String?, message: String?, positiveButtonText: String?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(title, message, positiveButtonText)
}

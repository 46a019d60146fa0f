package app.dialog

/**
 * What a text prompt (DialogRequest) reports back to its callback: the text the user confirmed,
 * or Cancel. Screens read the confirmed text under several names (Titled.title,
 * TextChanged.value, Input.text ...); each name is one step of the same chain, so the one event
 * the prompt sends (TextInput) is all of them.
 */
sealed class DetailsEvent {
    open class Titled(@JvmField val title: String) : DetailsEvent()

    open class TextChanged(text: String) : Titled(text) {
        @JvmField val value: String = text
    }

    open class Selected(text: String) : TextChanged(text)

    open class Open(text: String) : Selected(text)

    open class Input(text: String) : Open(text) {
        @JvmField val text: String = text
    }

    open class Label(text: String) : Input(text)

    open class MeasureInput(text: String) : Label(text)

    /** The text the user confirmed. */
    class TextInput(text: String) : MeasureInput(text)

    /** The prompt was closed without confirming. */
    object Cancel : DetailsEvent()
}

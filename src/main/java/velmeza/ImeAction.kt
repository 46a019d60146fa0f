package velmeza

/** The keyboard action of a form text field: move on to the next field, or finish. */
enum class ImeAction {
    Next,
    Done
}

package app.dialog

/** The button of an alert dialog that the user pressed. */
enum class ButtonType {
    Positive,
    Negative,

    /** Closed without a button (back, or a tap outside). */
    Cancel
}

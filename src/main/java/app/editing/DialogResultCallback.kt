/*
 * Maps a dialog button press to true for ButtonType.Positive, false otherwise, and hands it to
 * onResult.
 */
package app.editing

import app.dialog.ButtonType

internal class DialogResultCallback(
    private val onResult: (Boolean) -> Unit
) : (ButtonType) -> Unit {

    override fun invoke(buttonType: ButtonType) {
        val positive = buttonType == ButtonType.Positive
        onResult(positive)
    }
}

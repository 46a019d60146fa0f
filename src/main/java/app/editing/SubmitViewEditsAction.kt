package app.editing

import app.dialog.ButtonType

/**
 * The answer to the "submit with warnings" dialog: Positive submits the edits as they are; the
 * other button, when the dialog names a field ([fieldLabel]), takes the user to that field.
 */
class SubmitViewEditsAction(
    private val viewModel: EditFeatureViewModel,
    private val fieldLabel: String?
) : (ButtonType) -> Unit {
    override fun invoke(type: ButtonType) {
        if (type == ButtonType.Positive) {
            viewModel.submitWithoutValidating()
        } else if (fieldLabel != null) {
            viewModel.focusField(fieldLabel)
        }
    }
}

/*
 * Handles dialog button presses: only a positive press reaches the referenced dialog's result
 * callback, read at click time, after which the browse segue callbacks are reset.
 */
package app.browse

import app.dialog.AlertDialogData
import app.dialog.ButtonType
import kotlin.jvm.internal.Ref

class PositiveClickHandler(
    private val dialogRef: Ref.ObjectRef<AlertDialogData?>,
    private val viewModel: BrowseViewModel
): (ButtonType) -> Unit {
    override fun invoke(type: ButtonType) {
        if (type == ButtonType.Positive) {
            dialogRef.element?.onResult?.invoke(ButtonType.Positive)
            viewModel.browseSegue.callbacks?.reset()
        }
    }
}

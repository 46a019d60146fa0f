/*
 * Shows a yes/no dialog built from an AlertDialogData held in a nested view model, and sends the
 * pressed button to the data's onResult. The view model exposes that same handler twice: as
 * State.buttonHandler for the negative button and for cancels, and as Callbacks.positiveListener
 * for the positive button. A cancel by back or a tap outside reports Negative, the same as the
 * negative button.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.esri.fieldmaps.beta.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A yes/no prompt for an AlertDialogData; the pressed button goes to its onResult. */
class PopupFragment(private val data: AlertDialogData? = null) : DialogFragment() {

    class PopupViewModel(@JvmField val data: AlertDialogData) : ViewModel() {
        class State(data: AlertDialogData) {
            /** Gets the negative button (and a cancel). */
            @JvmField
            val buttonHandler: ((ButtonType) -> Unit)? = data.onResult
        }

        class Callbacks(data: AlertDialogData) {
            /** Gets the positive button. */
            @JvmField
            val positiveListener: ((ButtonType) -> Unit)? = data.onResult
        }

        @JvmField
        val dialogState = State(data)

        @JvmField
        val callbacks = Callbacks(data)
    }

    val viewModel: PopupViewModel by viewModels {
        viewModelFactory { initializer { PopupViewModel(requireNotNull(data)) } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val state = viewModel.data
        // With cancelable false, back and outside taps neither close the dialog nor reach
        // onCancel.
        isCancelable = state.cancelable
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(state.title)
            .setMessage(state.message)
            .setPositiveButton(state.positiveButtonText) { _, _ -> viewModel.callbacks.positiveListener?.invoke(ButtonType.Positive) }
        if (state.negativeButtonText != null) {
            builder.setNegativeButton(state.negativeButtonText) { _, _ -> viewModel.dialogState.buttonHandler?.invoke(ButtonType.Negative) }
        }
        val dialog = builder.create()
        // The colour is set in the show listener because getButton returns the positive button
        // only once the dialog has been shown.
        if (state.destructive) {
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_error))
            }
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        viewModel.dialogState.buttonHandler?.invoke(ButtonType.Negative)
        super.onCancel(dialog)
    }

    companion object
}

/*
 * Shows a text prompt for a DialogRequest and routes what the user does through
 * DialogRequestViewModel's event channel back to that request. onCreateDialog reads the request
 * from the view model, not from the constructor. OK sends the field's text as TextInput, and both
 * the Cancel button and a cancel by back or a tap outside send Cancel.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.util.AppUtils
import com.esri.fieldmaps.beta.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A text prompt for a DialogRequest: its title, message, a text field with the starting text and
 * placeholder, OK (the text goes to the request) and Cancel.
 */
class DetailsFragment(private val request: DialogRequest? = null) : DialogFragment() {

    /**
     * The request is read only when the view model is first made; requireNotNull throws if the
     * fragment has no request at that moment.
     */
    val viewModel: DialogRequestViewModel by viewModels {
        viewModelFactory { initializer { DialogRequestViewModel(requireNotNull(request)) } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val state = viewModel.request
        val input = EditText(requireContext()).apply {
            if (!state.multiline) setSingleLine()
            inputType = state.inputType ?: InputType.TYPE_CLASS_TEXT
            setText(state.text)
            hint = state.placeholder
            state.keyListener?.let { keyListener = it }
        }
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(state.title)
            .setView(input)
            .setPositiveButton(state.positiveButtonText ?: getString(R.string.ok)) { _, _ ->
                viewModel.dialogState.events.send(DetailsEvent.TextInput(input.text.toString()))
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                viewModel.dialogState.events.send(DetailsEvent.Cancel)
            }
        // The helper text becomes the message only when the message is empty; when both are empty
        // or hint is null, no message is set at all.
        val message = state.message.ifEmpty { state.hint.orEmpty() }
        if (message.isNotEmpty()) builder.setMessage(message)
        return builder.create().apply { state.validator?.let { AppUtils.validateInput(this, input, it) } }
    }

    override fun onCancel(dialog: DialogInterface) {
        viewModel.dialogState.events.send(DetailsEvent.Cancel)
        super.onCancel(dialog)
    }

    companion object
}

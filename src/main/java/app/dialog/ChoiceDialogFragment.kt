/*
 * Shows a single-choice Material alert dialog whose title, optional message, choices and
 * preselected index come from a view model scoped to this fragment. Each tap on a choice is passed
 * to the view model by its index, and cancelling the dialog posts a Dismissed event to the same
 * state, so callers watch the view model rather than the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.profile.ViewModelFactory
import com.esri.fieldmaps.beta.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

class ChoiceDialogFragment(
        args: SingleChoiceDialogArgs? = null
) : DialogFragment() {

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling covers the back press and taps outside the dialog; closing it through
        // dismissDialog does not post this event.
        viewModel.state.events.value = Type.Dismissed
    }

    val viewModel: SingleChoiceDialogViewModel by viewModels(
            ownerProducer = { this },
            factoryProducer = {
                ViewModelFactory(args, 1)
            }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
        val state = viewModel.state

        // An alert dialog cannot show a message and a choice list together, so the message goes
        // into the custom title view along with the title.
        if (state.message != null) {
            val customTitleViewAlertDialog = layoutInflater.inflate(R.layout.custom_title_view_alert_dialog, null)
            customTitleViewAlertDialog?.findViewById<MaterialTextView?>(R.id.alert_dialog_title)?.text = state.title
            customTitleViewAlertDialog?.findViewById<MaterialTextView?>(R.id.alert_dialog_message)?.text = state.message
            builder.setCustomTitle(customTitleViewAlertDialog)
        } else
            builder.setTitle(state.title)

        builder.setSingleChoiceItems(state.choices.toTypedArray(), state.checkedItem) { _, which ->
            viewModel.onItemSelected(which)
        }

        val dialog = builder.create()
        val backgroundDrawable = ResourcesCompat.getDrawable(resources, R.drawable.dialog_background, null)
        dialog.window?.setBackgroundDrawable(backgroundDrawable)
        dialog.show()
        return dialog
    }

    /** Closes the prompt; with allowStateLoss also after the owner's state was saved. */
    fun dismissDialog(allowStateLoss: Boolean, @Suppress("UNUSED_PARAMETER") fromOnDismiss: Boolean) {
        // A plain dismiss throws once the owner has saved its state.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {

    }
}

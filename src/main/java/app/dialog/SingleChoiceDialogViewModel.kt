package app.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The state of a single-choice prompt (ChoiceDialogFragment): its arguments and the events it reports. */
class SingleChoiceDialogViewModel(args: SingleChoiceDialogArgs) : ViewModel() {

    class State(args: SingleChoiceDialogArgs) {
        val title: String = args.title
        val message: String? = args.message
        val checkedItem: Int = args.checkedItem
        val choices: List<String> = args.choices

        /** Each event set here goes to the arguments' onClick. */
        val events: MutableLiveData<Type> = object : MutableLiveData<Type>() {
            override fun setValue(value: Type?) {
                super.setValue(value)
                if (value != null) args.onClick(value)
            }
        }
    }

    val state = State(args)

    /** Listeners the prompt's owner sets: buttonListener gets the dialog's button clicks. */
    class Callbacks {
        @JvmField
        var buttonListener: (DialogEvent) -> Unit = {}
    }

    @JvmField
    val callbacks = Callbacks()

    fun onItemSelected(which: Int) {
        state.events.value = Type.Selected(which)
    }
}

package app.dialog

import android.content.DialogInterface

/** What a dialog reports to its owner: a tap on one of its buttons (which: DialogInterface.BUTTON_*). */
sealed class DialogEvent {
    class ButtonClick(@JvmField val dialog: DialogInterface, @JvmField val which: Int) : DialogEvent()
}

/*
 * Tests the dialog request code three ways. Events sent through a view model's dialog state reach
 * the request's callback, and a DetailsFragment shown in MainActivity runs the request's validator
 * on typed text. EditHistory drops its oldest command once it holds more commands than its
 * capacity. Robolectric runs the activity and idles the main looper, so the dialog exists before
 * its views are read.
 */
package app.dialog

import app.dialog.host.EditCommand
import app.dialog.host.EditHistory
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.esri.fieldmaps.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogRequestTest {
    /** The decompiled full form: the confirmed text reaches the callback as every text event name; Cancel as Cancel. */
    @Test
    fun promptAnswersReachTheCallbackAsTextOrCancel() {
        val events = mutableListOf<DetailsEvent>()
        // The eighth argument, the validator, is null here; the twelfth is the callback, which
        // collects every event in order.
        val request = DialogRequest("Name", "", "OK", "old", "", null, false, null, null, null, null,
            { e: DetailsEvent -> events.add(e) }, 2016)
        val state = DialogRequestViewModel(request).dialogState

        state.events.send(DetailsEvent.TextInput("new"))
        state.events.send(DetailsEvent.Cancel)

        val text = events[0]
        // One TextInput event is checked against three event types, and its text reads the same
        // through Input and TextChanged.
        assertTrue(text is DetailsEvent.Input && text is DetailsEvent.Label && text is DetailsEvent.Titled)
        assertEquals("new", (text as DetailsEvent.Input).text)
        assertEquals("new", (text as DetailsEvent.TextChanged).value)
        assertEquals(DetailsEvent.Cancel, events[1])
    }

    /** A prompt whose request has a validator: text it rejects shows its message on the field, and OK is off. */
    @Test
    fun promptShowsTheValidatorsMessageAndKeepsOkOffForRejectedText() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = DialogRequest("Measure", "", "OK", "5", "", null, false,
            { text: String -> if (text.toDoubleOrNull() == null) "Not a number" else null }, null, null, null, null, 2016)
        val prompt = DetailsFragment(request)
        prompt.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = prompt.dialog as AlertDialog
        // The EditText is the first child of the AlertDialog's custom-view frame.
        val input = dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText

        input.setText("five")

        assertEquals("Not a number", input.error)
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
    }

    @Test
    fun editHistoryForgetsTheOldestEditBeyondItsCapacity() {
        val history = EditHistory(2)
        val done = mutableListOf<Int>()
        val commands = (1..3).map { n ->
            object : EditCommand {
                override fun execute() { done.add(n) }
                override fun undo() {}
                override fun redo() {}
            }
        }
        commands.forEach { history.execute(it) }

        assertEquals(listOf(1, 2, 3), done)
        // With capacity 2 and three commands, the first command drops out and the stack keeps
        // commands 2 and 3, oldest first.
        assertEquals(listOf(commands[1], commands[2]), history.undoStack.toList())
    }
}

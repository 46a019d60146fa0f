package app.dialog

import app.dialog.host.EditCommand
import app.dialog.host.EditHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DialogRequestTest {
    /** The decompiled full form: the confirmed text reaches the callback as every text event name; Cancel as Cancel. */
    @Test
    fun promptAnswersReachTheCallbackAsTextOrCancel() {
        val events = mutableListOf<DetailsEvent>()
        val request = DialogRequest("Name", "", "OK", "old", "", null, false, null, null, null, null,
            { e: DetailsEvent -> events.add(e) }, 2016)
        val state = DialogRequestViewModel(request).dialogState

        state.events.send(DetailsEvent.TextInput("new"))
        state.events.send(DetailsEvent.Cancel)

        val text = events[0]
        assertTrue(text is DetailsEvent.Input && text is DetailsEvent.Label && text is DetailsEvent.Titled)
        assertEquals("new", (text as DetailsEvent.Input).text)
        assertEquals("new", (text as DetailsEvent.TextChanged).value)
        assertEquals(DetailsEvent.Cancel, events[1])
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
        assertEquals(listOf(commands[1], commands[2]), history.undoStack.toList())
    }
}

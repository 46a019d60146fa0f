package editing

import app.editing.EditEvent
import app.editing.EditFeatureViewModel
import android.view.View

/** The undo menu entry: undoes the newest edit of the form's edit history (the mirror of RedoAction). */
class UndoAction(private val viewModel: EditFeatureViewModel) : () -> Unit, (View?) -> Unit {
    override fun invoke() {
        val history = viewModel.editHistory
        if (history.undoStack.isEmpty()) {
            return
        }
        val command = history.undoStack.pop()
        history.redoStack.add(command)
        command.undo()
        EditEvent.Undo.track()
    }

    override fun invoke(view: View?) = invoke()
}

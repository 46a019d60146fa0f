package app.editing;

import app.editing.EditEvent;
import app.dialog.host.EditCommand;
import app.dialog.host.EditHistory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedoAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public RedoAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        EditHistory editHistory = this.viewModel.editHistory;
        // Takes the newest command from redoStack and records it on undoStack before re-applying
        // it. The Redo event is tracked after redo() returns.
        EditCommand editCommand = editHistory.redoStack.pop();
        editHistory.undoStack.add(editCommand);
        editCommand.redo();
        EditEvent.Redo.track();
        return Unit.INSTANCE;
    }
}

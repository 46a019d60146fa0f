package app.dialog.host;

import java.util.Stack;

/**
 * The edits done so far (undoStack, newest last) and the ones undone since (redoStack, newest
 * last). Undo and redo move a command from one stack to the other.
 */
public final class EditHistory {
    public final Stack<EditCommand> undoStack = new Stack<>();
    public final Stack<EditCommand> redoStack = new Stack<>();
    /** How many edits can be undone; the oldest is forgotten beyond it. */
    public final int capacity;

    public EditHistory() {
        this(Integer.MAX_VALUE);
    }

    public EditHistory(int capacity) {
        this.capacity = capacity;
    }

    /** perform() under the name the edit form uses, keeping at most capacity edits to undo. */
    public final void execute(EditCommand command) {
        perform(command);
        while (undoStack.size() > capacity) {
            undoStack.remove(0);
        }
    }

    /**
     * Does a new edit: it can be undone, and what was undone before can no longer be redone. The
     * stacks change before the edit runs, as undo and redo move a command before its effect, so
     * what the edit's change updates (a tool's Undo and Redo) reads them already changed.
     */
    public final void perform(EditCommand command) {
        undoStack.add(command);
        redoStack.clear();
        command.execute();
    }
}

package app.dialog.host;

/** An edit that can be undone and done again (measure, vertex edits). */
public interface EditCommand {
    /** Does the edit the first time. */
    void execute();

    /** Reverts the edit. */
    void undo();

    /** Does the edit again after an undo. */
    void redo();
}

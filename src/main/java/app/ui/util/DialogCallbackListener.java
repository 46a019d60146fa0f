package app.ui.util;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * The cancel listener of a choice dialog: runs the action the dialog was given (its state reset);
 * the first argument, when given, runs first.
 */
public final class DialogCallbackListener implements DialogInterface.OnCancelListener {
    public final Function0 before;
    public final Function0 action;

    public DialogCallbackListener(Function0 before, Function0 action) {
        this.before = before;
        this.action = action;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.before != null) {
            this.before.invoke();
        }
        if (this.action != null) {
            this.action.invoke();
        }
    }
}

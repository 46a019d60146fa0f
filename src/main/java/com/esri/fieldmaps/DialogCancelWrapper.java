package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog's cancel listener that runs an action, when there is one. kind names the caller (1: the
 * one-button message dialog of app/ui/util/FragmentExtensions); every kind runs the action alike.
 */
public final class DialogCancelWrapper implements DialogInterface.OnCancelListener {
    public final Function0 action;
    public final int kind;

    public DialogCancelWrapper(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.action != null) {
            this.action.invoke();
        }
    }
}

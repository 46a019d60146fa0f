/*
 * Routes a positive dialog click to one of three actions by kind. Kind 0 goes to
 * CertDialogFragment.onPositiveClick, and kind 1 reports the click to a ChoiceDialogFragment's
 * view model. Any other kind invokes target as a no-argument function.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

import app.dialog.ChoiceDialogFragment;
import app.dialog.DialogEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Dialog click handler shared by several dialogs; kind selects the action.
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must be the type that kind casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public PositiveClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                CertDialogFragment.onPositiveClick((CertDialogFragment) this.target, dialogInterface, which);
                return;
            case 1:
                ChoiceDialogFragment choiceDialogFragment = (ChoiceDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(choiceDialogFragment, "this$0");
                // The button listener runs before dismissDialog, so it still receives the live
                // dialog and the button index in the ButtonClick event.
                Function1<? super DialogEvent, Unit> listener = choiceDialogFragment.getViewModel().callbacks.buttonListener;
                // Throws if a null dialog was passed, before any listener runs.
                Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
                listener.invoke(new DialogEvent.ButtonClick(dialogInterface, which));
                choiceDialogFragment.dismissDialog(false, false);
                return;
            default:
                Function0 actionSupplier = (Function0) this.target;
                Intrinsics.checkNotNullParameter(actionSupplier, "$positiveCallback");
                actionSupplier.invoke();
                return;
        }
    }
}

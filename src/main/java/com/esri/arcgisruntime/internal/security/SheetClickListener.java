/*
 * Routes a dialog click by kind. Kind 0 goes to LegacyCertDialogFragment.onSheetClick, and kind 1
 * sends ButtonType.Positive to a PopupFragment's view model. Any other kind runs target as a
 * no-argument function.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

import app.dialog.ButtonType;
import app.dialog.PopupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Dialog click handler shared by several dialogs; kind selects the action.
public final class SheetClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must match the type that kind casts to, or the cast throws ClassCastException.
     */
    public final Object target;

    public SheetClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LegacyCertDialogFragment.onSheetClick((LegacyCertDialogFragment) this.target, dialogInterface, which);
                return;
            case 1:
                PopupFragment popupFragment = (PopupFragment) this.target;
                Intrinsics.checkNotNullParameter(popupFragment, "this$0");
                // The positive listener is optional. When it is null the click is ignored rather
                // than failing.
                Function1<ButtonType, Unit> listener = popupFragment.getViewModel().callbacks.positiveListener;
                if (listener != null) {
                    listener.invoke(ButtonType.Positive);
                    return;
                }
                return;
            default:
                // Unlike the default branches of the other click listeners, a null target is
                // allowed here and simply does nothing.
                Function0 actionSupplier = (Function0) this.target;
                if (actionSupplier != null) {
                    actionSupplier.invoke();
                    return;
                }
                return;
        }
    }
}

package com.esri.fieldmaps;

import android.content.DialogInterface;

/**
 * Forgets the start screen's sign-in error dialog once it is dismissed (kind 0, the only kind).
 */
public final class StartFragmentDialogListener implements DialogInterface.OnDismissListener {
    public final StartFragment fragment;
    public final int kind;

    public StartFragmentDialogListener(StartFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.errorDialog = null;
    }
}

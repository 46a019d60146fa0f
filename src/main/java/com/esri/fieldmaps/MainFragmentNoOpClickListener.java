package com.esri.fieldmaps;

import android.content.DialogInterface;

/**
 * Listener for a dialog button that must act only by closing the dialog.
 */
public final class MainFragmentNoOpClickListener implements DialogInterface.OnClickListener {
    public MainFragmentNoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do; the dialog closes on its own.
    }
}

/*
 * Clears the held StartFragment's activeDialog field when the dialog it is registered on is
 * cancelled, so the fragment no longer refers to that dialog.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

public final class StartFragmentCancelListener implements DialogInterface.OnCancelListener {
    public final StartFragment fragment;

    public StartFragmentCancelListener(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int state = StartFragment.staticState;
        StartFragment startFragment = this.fragment;
        startFragment.activeDialog = null;
    }
}

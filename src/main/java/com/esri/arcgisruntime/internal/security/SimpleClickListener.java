/*
 * Handles a dialog click with no target object. Only kind 0 acts, forwarding the dialog and button
 * index to the static CertDialogFragment.onSimpleClick; kind 1 and every other value ignore the
 * click.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

import com.esri.fieldmaps.profile.locationprofile.LocationProfileDetailFragment;

// Dialog click handler shared by several dialogs; kind selects the action.
public final class SimpleClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                CertDialogFragment.onSimpleClick(dialogInterface, which);
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}

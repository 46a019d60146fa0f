/*
 * Dialog click listener whose kind chooses the action on the main fragment. Kind 0 pops back to
 * the main fragment, and any other kind requests tracking permissions. Neither the dialog nor the
 * clicked button index is consulted.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentDialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentDialogClickHandler(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        MainFragment mainFragment = this.fragment;
        switch (i2) {
            case 0:
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.popToMainFragment();
                return;
            // The default covers every kind except 0, for example 1 or -1, so any unexpected value
            // also triggers a permission request.
            default:
                MainFragment.Companion companion3 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.requestTrackingPermissions();
                return;
        }
    }
}

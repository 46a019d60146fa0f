/*
 * Dialog click listener that pops back to the main fragment. The kind field selects a branch, but
 * both branches call popToMainFragment, so every kind behaves the same. The clicked button index
 * is ignored.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentClickHandler(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        MainFragment mainFragment = this.fragment;
        // Kind 0 is matched explicitly; every other value, such as 1, falls to the default.
        switch (i2) {
            case 0:
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.popToMainFragment();
                return;
            default:
                MainFragment.Companion companion3 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.popToMainFragment();
                return;
        }
    }
}

package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogClickHandler implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public CancelDialogClickHandler(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainFragment.Companion companion = MainFragment.Companion;
        MainFragment mainFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        mainFragment.popToMainFragment();
    }
}

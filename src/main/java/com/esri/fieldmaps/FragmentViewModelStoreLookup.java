/*
 * Although the constructor accepts only a MainFragment, the field is typed as Fragment. Each
 * invoke passes it with a fixed description string to FragmentUtilsKt.requireViewModelStore and
 * returns the result.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreLookup extends Lambda implements Function0 {
    public final Fragment activity;

    public FragmentViewModelStoreLookup(MainFragment mainFragment) {
        super(0);
        this.activity = mainFragment;
    }

    @Override // yd.Function0
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.activity, "requireActivity().viewModelStore");
    }
}

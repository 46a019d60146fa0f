package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import yd.Function0;
import zd.Lambda;

/**
 * Looks up the activity's view model store on each invocation, not once at construction.
 */
public final class FragmentViewModelStore extends Lambda implements Function0 {
    public final Fragment activity;

    public FragmentViewModelStore(Fragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override // yd.Function0
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(this.activity, "requireActivity().viewModelStore");
    }
}

/*
 * Every invoke passes the held main fragment and a fixed description string to
 * FragmentUtilsKt.requireViewModelStore and returns its result; no store is kept between calls.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentViewModelStoreB extends Lambda implements Function0 {
    public final Fragment activity;

    public MainFragmentViewModelStoreB(MainFragment mainFragment) {
        super(0);
        this.activity = mainFragment;
    }

    @Override // yd.Function0
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.activity, "requireActivity().viewModelStore");
    }
}

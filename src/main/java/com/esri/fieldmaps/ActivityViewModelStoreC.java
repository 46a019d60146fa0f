/*
 * Each invoke hands the held fragment and a fixed description string to
 * FragmentUtilsKt.requireViewModelStore and returns whatever store that helper yields, with
 * nothing cached between calls.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreC extends Lambda implements Function0 {
    public final Fragment activity;

    public ActivityViewModelStoreC(Fragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override // yd.Function0
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.activity, "requireActivity().viewModelStore");
    }
}

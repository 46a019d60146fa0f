package com.esri.fieldmaps.profile;

import androidx.fragment.app.p_2;

import app.browse.FragmentUtilsKt;

import yd.a_2;

import zd.k_2;

/**
 * Store for the shared edit view model. It is resolved through
 * FragmentUtilsKt.requireViewModelStore rather than the fragment's own lazy owner.
 */
public final class ViewModelStoreProvider3 extends k_2 implements a_2 {
    public final p_2 $this_sharedViewModel;

    public ViewModelStoreProvider3(p_2 fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(this.$this_sharedViewModel, "requireActivity().viewModelStore");
    }
}

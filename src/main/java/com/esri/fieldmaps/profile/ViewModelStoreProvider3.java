package com.esri.fieldmaps.profile;

import androidx.fragment.app.p_2;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Store for the shared edit view model. It is resolved through
 * FragmentUtilsKt.requireViewModelStore rather than the fragment's own lazy owner.
 */
public final class ViewModelStoreProvider3 extends Lambda implements Function0 {
    public final p_2 $this_sharedViewModel;

    public ViewModelStoreProvider3(p_2 fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.$this_sharedViewModel, "requireActivity().viewModelStore");
    }
}

/*
 * Returns the hosting activity's ViewModelStore. A view model created with it is therefore shared
 * by every fragment of that activity and outlives this fragment. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SharedEditStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_sharedViewModel;

    public SharedEditStoreProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_sharedViewModel.requireActivity().getViewModelStore();
    }
}

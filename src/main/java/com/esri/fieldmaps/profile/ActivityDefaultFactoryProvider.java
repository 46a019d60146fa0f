package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Factory for the shared edit view model, resolved through requireActivity().getDefaultViewModelProviderFactory() on the fragment.
 */
public final class ActivityDefaultFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_sharedViewModel;

    public ActivityDefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_sharedViewModel.requireActivity().getDefaultViewModelProviderFactory();
    }
}

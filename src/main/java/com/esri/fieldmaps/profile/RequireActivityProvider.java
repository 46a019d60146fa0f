package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda implements Function0 {
    public final Fragment $this_sharedViewModel;

    public RequireActivityProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        // Extras come from requireActivity().getDefaultViewModelCreationExtras(), not from the fragment, matching how the shared store is
        // resolved.
        return this.$this_sharedViewModel.requireActivity().getDefaultViewModelCreationExtras();
    }
}

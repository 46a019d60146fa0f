package com.esri.fieldmaps.profile;

import androidx.fragment.app.p_2;

import i.b_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Factory for the shared edit view model, resolved through b_2.b on the fragment.
 */
public final class FactoryProvider2 extends Lambda implements Function0 {
    public final p_2 $this_sharedViewModel;

    public FactoryProvider2(p_2 fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return b_2.b(this.$this_sharedViewModel, "requireActivity().defaultViewModelProviderFactory");
    }
}

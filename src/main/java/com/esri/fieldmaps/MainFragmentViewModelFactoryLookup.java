package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the activity for its default factory on every call. Nothing is cached here.
 */
public final class MainFragmentViewModelFactoryLookup extends Lambda implements Function0 {
    public final Fragment activity;

    public MainFragmentViewModelFactoryLookup(MainFragment mainFragment) {
        super(0);
        this.activity = mainFragment;
    }

    @Override // yd.Function0
    public final Object invoke() {
        return this.activity.requireActivity().getDefaultViewModelProviderFactory();
    }
}

package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactoryHelper;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

/**
 * Stores only the fragment; the factory lookup waits until invoke, so building this object needs
 * no attached activity.
 */
public final class MainFragmentDefaultFactory extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public MainFragmentDefaultFactory(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryHelper.defaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

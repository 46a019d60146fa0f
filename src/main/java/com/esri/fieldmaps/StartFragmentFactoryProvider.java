package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactoryHelper;
import functions.ActionSupplier;
import runtime.Lambda;

public final class StartFragmentFactoryProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public StartFragmentFactoryProvider(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        // Holds the given MainFragment and waits until invoke to look up the default factory.
        return ViewModelFactoryHelper.defaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

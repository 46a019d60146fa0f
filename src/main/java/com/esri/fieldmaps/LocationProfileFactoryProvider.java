package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactoryHelper;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

public final class LocationProfileFactoryProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public LocationProfileFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Stores only the fragment; the factory lookup waits until invoke, so building this object
        // needs no attached activity.
        return ViewModelFactoryHelper.defaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

package com.esri.browse;

import androidx.fragment.app.Fragment;

import functions.ActionSupplier;

import providers.ViewModelFactoryHelper;

import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public FragmentFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Supplies the default view model factory. It is evaluated only when the view model is
        // first needed.
        return ViewModelFactoryHelper.requireDefaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

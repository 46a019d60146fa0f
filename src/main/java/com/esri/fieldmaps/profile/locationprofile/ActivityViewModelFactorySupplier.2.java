/*
 * Zero-argument supplier that gives the holder view model its factory: on each invoke it returns
 * ViewModelFactoryHelper.defaultFactoryOf for the wrapped fragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import factories.ViewModelFactoryHelper;

import functions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactorySupplier extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public ActivityViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryHelper.defaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

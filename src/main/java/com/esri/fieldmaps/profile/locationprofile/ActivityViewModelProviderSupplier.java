/*
 * Factory source that onSpatialReferenceSelected uses for the holder view model; it returns
 * ViewModelFactoryHelper.defaultFactoryOf for the wrapped fragment, exactly as
 * ActivityViewModelFactorySupplier does, and it accepts only a BaseSpatialReferencePickerFragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import app.locationprofile.BaseSpatialReferencePickerFragment;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelProviderSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelProviderSupplier(BaseSpatialReferencePickerFragment baseSpatialReferencePickerFragment) {
        super(0);
        this.fragment = baseSpatialReferencePickerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

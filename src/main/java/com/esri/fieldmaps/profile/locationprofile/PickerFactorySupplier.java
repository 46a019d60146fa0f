/*
 * Returns, on each call, the default ViewModelProvider.Factory of the picker's host activity. It
 * is used with PickerStoreSupplier so that the profile holder is created the same way as the
 * activity-scoped instance.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;


import app.locationprofile.BaseSpatialReferencePickerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PickerFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public PickerFactorySupplier(BaseSpatialReferencePickerFragment picker) {
        super(0);
        this.fragment = picker;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

/*
 * Returns the ViewModelStore of the picker's host activity. A view model looked up in that store
 * is therefore shared with other fragments of the same activity that request the same class.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;


import app.locationprofile.BaseSpatialReferencePickerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PickerStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public PickerStoreSupplier(BaseSpatialReferencePickerFragment picker) {
        super(0);
        this.fragment = picker;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}

package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import app.locationprofile.BaseSpatialReferencePickerFragment;

import kotlinfunctions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class PickerStoreSupplier extends Lambda implements ActionSupplier {

    public final Fragment fragment;

    public PickerStoreSupplier(BaseSpatialReferencePickerFragment picker) {
        super(0);
        this.fragment = picker;
    }

    @Override
    public Object invoke() {
        // Same activity store as RequireActivityStoreSupplier, so onSpatialReferenceSelected
        // reaches the holder that profileViewModel reads.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}

/*
 * Counterpart of ActivityViewModelSupplier for onSpatialReferenceSelected, with the same invoke()
 * body but a constructor that accepts only a BaseSpatialReferencePickerFragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import app.locationprofile.BaseSpatialReferencePickerFragment;

import kotlin.jvm.internal.Lambda;

public final class ActivitySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivitySupplier(BaseSpatialReferencePickerFragment baseSpatialReferencePickerFragment) {
        super(0);
        this.fragment = baseSpatialReferencePickerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

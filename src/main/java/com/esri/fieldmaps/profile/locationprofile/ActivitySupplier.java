/*
 * Counterpart of ActivityViewModelSupplier for onSpatialReferenceSelected, with the same a0().j()
 * body but a constructor that accepts only a BaseSpatialReferencePickerFragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import functions.ActionSupplier;

import app.locationprofile.BaseSpatialReferencePickerFragment;

import kotlin.jvm.internal.Lambda;

public final class ActivitySupplier extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public ActivitySupplier(BaseSpatialReferencePickerFragment baseSpatialReferencePickerFragment) {
        super(0);
        this.fragment = baseSpatialReferencePickerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.a0().j();
    }
}

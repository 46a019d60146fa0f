/*
 * Store source that onSpatialReferenceSelected uses for the holder view model. Its invoke matches
 * ActivityViewModelStoreSupplier, so both lazies take their store from the same call on the same
 * fragment; the constructor accepts only a BaseSpatialReferencePickerFragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import functions.ActionSupplier;

import app.locationprofile.BaseSpatialReferencePickerFragment;

import kotlin.jvm.internal.Lambda;

import app.browse.FragmentUtilsKt;

public final class ActivityStoreSupplier extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public ActivityStoreSupplier(BaseSpatialReferencePickerFragment baseSpatialReferencePickerFragment) {
        super(0);
        this.fragment = baseSpatialReferencePickerFragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}

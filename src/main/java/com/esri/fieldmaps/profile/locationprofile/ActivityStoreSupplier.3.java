package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlinfunctions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreSupplier extends Lambda implements ActionSupplier {

    public final Fragment fragment;

    public ActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Extras come from the activity to match the activity store. requireActivity throws if the
        // fragment is detached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlinfunctions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements ActionSupplier {

    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Returns the fragment itself as owner, which gives fragment scope instead of activity
        // scope.
        return this.fragment;
    }
}

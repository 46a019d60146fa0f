package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import kotlinfunctions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the view model outlives this fragment and is shared
 * within the activity.
 */
public final class RequireActivityStoreSupplier extends Lambda implements ActionSupplier {

    public final Fragment fragment;

    public RequireActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}

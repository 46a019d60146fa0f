package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import viewmodelfactory.ViewModelFactoryHelper;

import app.locationprofile.BaseSpatialReferencePickerFragment;

import kotlinfunctions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class PickerFactorySupplier extends Lambda implements ActionSupplier {

    public final Fragment fragment;

    public PickerFactorySupplier(BaseSpatialReferencePickerFragment picker) {
        super(0);
        this.fragment = picker;
    }

    @Override
    public Object invoke() {
        // Only used when the activity store holds no LocationProfileHolderViewModel yet. Otherwise
        // the existing instance is returned.
        return ViewModelFactoryHelper.getDefaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

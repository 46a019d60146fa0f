/*
 * Returns the fragment it was built with, unchanged. OwnerStoreSupplier then treats it as the view
 * model store owner, which scopes the picker view model to this fragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owning fragment.
 */
public final class TransformationPickerFragment$OwnerFragmentSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public TransformationPickerFragment$OwnerFragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}

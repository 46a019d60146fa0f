/*
 * Returns the host activity's default view-model creation extras each time it is called. The
 * fragment passes it as the extras producer for its activity-scoped
 * LocationProfileHolderViewModel. requireActivity throws IllegalStateException when the fragment
 * is not attached.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies a value taken from the fragment's activity for the activity-scoped view model.
 */
public final class TransformationPickerFragment$ActivityViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public TransformationPickerFragment$ActivityViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}

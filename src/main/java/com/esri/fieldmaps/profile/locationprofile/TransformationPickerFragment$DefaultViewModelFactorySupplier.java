/*
 * Returns the host activity's default view model provider factory, which the fragment's
 * createViewModelLazy uses to build LocationProfileHolderViewModel in the activity's store.
 * requireActivity throws when the fragment is not attached.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model provider factory of the fragment's activity.
 */
public final class TransformationPickerFragment$DefaultViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public TransformationPickerFragment$DefaultViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}

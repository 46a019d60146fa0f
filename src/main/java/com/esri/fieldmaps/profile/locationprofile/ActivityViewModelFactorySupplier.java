/*
 * Supplies the factory for the holder view model through ViewModelFactoryHelper for the wrapped
 * fragment; the helper's check message names the activity's default factory.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Zero-argument supplier that gives the holder view model its factory: on each invoke it returns
// ViewModelFactoryHelper.defaultFactoryOf for the wrapped fragment.
public final class ActivityViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

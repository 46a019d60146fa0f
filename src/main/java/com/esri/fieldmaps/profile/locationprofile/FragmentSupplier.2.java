/*
 * Zero-argument supplier that returns the fragment it wraps; OwnerViewModelStoreSupplier calls it
 * to get the owner of the picker view model.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import functions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}

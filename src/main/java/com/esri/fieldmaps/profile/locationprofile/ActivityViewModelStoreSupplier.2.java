/*
 * Zero-argument supplier that the fragment passes to createViewModelLazy as the store source for
 * the holder view model; it returns FragmentUtilsKt.requireViewModelStore for the wrapped
 * fragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import functions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

import app.browse.FragmentUtilsKt;

public final class ActivityViewModelStoreSupplier extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}

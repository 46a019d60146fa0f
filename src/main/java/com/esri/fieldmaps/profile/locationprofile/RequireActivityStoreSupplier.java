/*
 * Returns the ViewModelStore of the fragment's host activity, which scopes a view model to that
 * activity; requireActivity throws IllegalStateException when the fragment is detached.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequireActivityStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public RequireActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}

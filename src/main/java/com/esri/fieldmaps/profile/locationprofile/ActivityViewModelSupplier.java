/*
 * Zero-argument supplier that fills, for the holder view model, the argument slot that
 * OwnerCreationExtrasSupplier fills for the picker model; it evaluates the wrapped fragment's
 * requireActivity().getDefaultViewModelCreationExtras() on each invoke.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

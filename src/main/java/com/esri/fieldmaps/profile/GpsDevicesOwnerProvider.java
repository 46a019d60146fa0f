package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class GpsDevicesOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public GpsDevicesOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Returns the wrapped fragment unchanged, so that fragment owns the store.
        return fragment;
    }
}

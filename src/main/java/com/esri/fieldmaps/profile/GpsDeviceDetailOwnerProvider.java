/*
 * Returns the fragment it captured. GpsDeviceDetailStoreOwnerProvider casts that to a
 * ViewModelStoreOwner, so GpsDeviceDetailFragment's own view model is scoped to that fragment.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GpsDeviceDetailOwnerProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public GpsDeviceDetailOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return $this_viewModels;
    }
}

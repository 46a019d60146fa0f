/*
 * Supplies the ViewModelStore for GpsDeviceDetailFragment's own view model. It reads the same
 * owner lazy as the extras provider, so the store and the extras always come from the one owner.
 */
package com.esri.fieldmaps.profile;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GpsDeviceDetailStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public GpsDeviceDetailStoreProvider(Lazy ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreHelper.viewModelStoreOf(this.$owner$delegate, "owner.viewModelStore");
    }
}

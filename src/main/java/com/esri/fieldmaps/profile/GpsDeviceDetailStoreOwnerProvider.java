package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GpsDeviceDetailStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public GpsDeviceDetailStoreOwnerProvider(GpsDeviceDetailOwnerProvider fragmentProvider) {
        super(0);
        this.$ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The cast happens on every call. A producer value that is not a ViewModelStoreOwner throws
        // ClassCastException here.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}

package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;

public final class GpsDeviceDetailExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public GpsDeviceDetailExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory defaultsOwner;
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        defaultsOwner = null;
        // Owners that do not implement HasDefaultViewModelProviderFactory contribute no extras.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        androidx.lifecycle.viewmodel.CreationExtras creationExtras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
        // Falls back to androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE when the owner has no extras or returns null, so this method
        // never returns null.
        if (creationExtras == null) {
            creationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}

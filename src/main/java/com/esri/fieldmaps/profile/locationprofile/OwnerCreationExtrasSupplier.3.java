package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import fragmentutils.ViewModelLazies;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlinfunctions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasSupplier extends Lambda implements ActionSupplier {

    public final Lazy ownerLazy;

    public OwnerCreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        final ViewModelStoreOwner owner = ViewModelLazies.getViewModelStoreOwner(ownerLazy);
        // Owners without a default factory give no extras.
        final HasDefaultViewModelProviderFactory hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        final CreationExtras extras = hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelCreationExtras() : null;
        // Falls back to CreationExtras.Empty when the owner has none or returns null, so the
        // factory never receives null extras.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}

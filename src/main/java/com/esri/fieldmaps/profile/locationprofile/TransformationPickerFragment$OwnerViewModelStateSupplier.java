package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;


import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link CreationExtras} of the lazily resolved {@link #$owner} if it is a
 * {@link HasDefaultViewModelProviderFactory}, else the empty extras.
 */
public final class TransformationPickerFragment$OwnerViewModelStateSupplier extends Lambda implements Function0 {
    public final Lazy $owner;

    public TransformationPickerFragment$OwnerViewModelStateSupplier(Lazy owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner ownerOf = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner.getValue());
        HasDefaultViewModelProviderFactory viewModelOwner = null;
        if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
            viewModelOwner = (HasDefaultViewModelProviderFactory) ownerOf;
        }
        CreationExtras extras = viewModelOwner != null ? viewModelOwner.getDefaultViewModelCreationExtras() : null;
        // This covers both an owner without a default factory and null extras from the owner, so the
        // caller never receives null.
        if (extras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}

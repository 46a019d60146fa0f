package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.ActionSupplier;

import kotlin.Lazy;

import models.ChannelKt;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link CreationExtras} of the lazily resolved {@link #$owner} if it is a
 * {@link HasDefaultViewModelProviderFactory}, else the empty extras.
 */
public final class TransformationPickerFragment$OwnerViewModelStateSupplier extends Lambda implements ActionSupplier {
    public final Lazy $owner;

    public TransformationPickerFragment$OwnerViewModelStateSupplier(Lazy owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner ownerOf = ChannelKt.ownerOf(this.$owner);
        HasDefaultViewModelProviderFactory viewModelOwner = null;
        if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
            viewModelOwner = (HasDefaultViewModelProviderFactory) ownerOf;
        }
        CreationExtras extras = viewModelOwner != null ? viewModelOwner.getDefaultViewModelCreationExtras() : null;
        // This covers both an owner without a default factory and null extras from j(), so the
        // caller never receives null.
        if (extras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}

/*
 * Creation extras source for the picker view model; it reads the shared owner Lazy through
 * ViewModelLazies.ownerOf.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.ActionSupplier;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import viewmodels.ViewModelLazies;

public final class OwnerCreationExtrasSupplier extends Lambda implements ActionSupplier {
    public final Lazy owner;

    public OwnerCreationExtrasSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = ViewModelLazies.ownerOf(this.owner);
        HasDefaultViewModelProviderFactory asHasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        CreationExtras extras = asHasDefaultViewModelProviderFactory != null ? asHasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        // If the owner is not a HasDefaultViewModelProviderFactory, or its j() gives null, the
        // result falls back to CreationExtras.Empty, so invoke never returns null.
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}

/*
 * Factory source for the picker view model: it prefers the factory offered by the shared owner
 * through HasDefaultViewModelProviderFactory and uses the wrapped fragment only as a fallback.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.ActionSupplier;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import viewmodels.ViewModelLazies;

public final class OwnerViewModelFactorySupplier extends Lambda implements ActionSupplier {
    public final Fragment fragment;
    public final Lazy owner;

    public OwnerViewModelFactorySupplier(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = ViewModelLazies.ownerOf(this.owner);
        HasDefaultViewModelProviderFactory asHasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        ViewModelProvider.Factory factory = asHasDefaultViewModelProviderFactory != null ? asHasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // The fallback covers an owner that is not a HasDefaultViewModelProviderFactory as well as
        // one whose i() returns null. In the fragment, the owner resolves to the same fragment
        // passed here, so both paths ask that one fragment.
        if (factory == null) {
            factory = this.fragment.i();
        }
        return factory;
    }
}

/*
 * Extras producer for the picker's own view model: it reads the shared owner lazy, which resolves
 * the owner on its first read, and asks that owner for its default extras.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;


import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's default creation extras when it offers them. Otherwise it falls back to
 * androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, so creation never receives null.
 */
public final class OwnerCreationExtrasLazy extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Lazy ownerLazy;

    public OwnerCreationExtrasLazy(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The lazy's value must be a ViewModelStoreOwner, otherwise this cast fails with
        // ClassCastException.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
        // An owner that lacks HasDefaultViewModelProviderFactory becomes null here instead of
        // failing, which leads to the Empty fallback below.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
        androidx.lifecycle.viewmodel.CreationExtras creationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        return creationExtras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : creationExtras;
    }
}

package com.esri.fieldmaps.editing.velmeza;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import za.f6_2;

import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's default creation extras when it offers them. Otherwise it falls back to
 * x1.a_2.a_3.b, so creation never receives null.
 */
public final class OwnerCreationExtrasLazy extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Lazy ownerLazy;

    public OwnerCreationExtrasLazy(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = f6_2.e(ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
        x1.a_2 creationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        return creationExtras == null ? x1.a_2.a_3.b : creationExtras;
    }
}

package com.esri.fieldmaps.editing.velmeza;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import od.e_2;

import za.f6_2;

import zd.k_2;

/**
 * Uses the owner's default creation extras when it offers them. Otherwise it falls back to
 * x1.a_2.a_3.b, so creation never receives null.
 */
public final class OwnerCreationExtrasLazy extends k_2 implements yd.a_2 {

    public final e_2 ownerLazy;

    public OwnerCreationExtrasLazy(e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object s() {
        ViewModelStoreOwner owner = f6_2.e(ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
        x1.a_2 creationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        return creationExtras == null ? x1.a_2.a_3.b : creationExtras;
    }
}

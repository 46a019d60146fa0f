package com.esri.browse.sync;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    // Falls back to empty creation extras when the owner has no default factory.
    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        Object owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        // Owners that are not a HasDefaultViewModelProviderFactory get the fallback, the same as
        // one whose getDefaultViewModelCreationExtras() returns null.
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        androidx.lifecycle.viewmodel.CreationExtras result = null;
        if (factoryOwner != null) result = factoryOwner.getDefaultViewModelCreationExtras();

        return result != null
                ? result
                : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    public DefaultViewModelFactoryGetter(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}

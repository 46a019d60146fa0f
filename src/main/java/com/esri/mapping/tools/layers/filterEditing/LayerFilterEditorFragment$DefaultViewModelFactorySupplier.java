/*
 * Supplies creation extras for a view model lazy. invoke reads the lazily resolved store owner,
 * and when that owner also implements HasDefaultViewModelProviderFactory it returns the owner's
 * default creation extras. In every other case, including null extras, it returns
 * CreationExtras.Empty.INSTANCE, so the caller never receives null.
 */
package com.esri.mapping.tools.layers.filterEditing;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class LayerFilterEditorFragment$DefaultViewModelFactorySupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public LayerFilterEditorFragment$DefaultViewModelFactorySupplier(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        // getValue resolves the owner on first use, so the owner is looked up only when extras are
        // first needed.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        CreationExtras creationExtras = null;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}

/*
 * Supplies the creation extras for a view model. It resolves the shared owner lazy and returns
 * that owner's default creation extras when the owner implements
 * HasDefaultViewModelProviderFactory. It returns CreationExtras.Empty when the owner does not
 * implement it or reports null extras.
 */
package com.esri.mapping.tools.layers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy builds the owner on first use, and later reads reuse that same owner.
        ViewModelStoreOwner ownerOf = (ViewModelStoreOwner) this.owner.getValue();
        boolean hasDefaultFactory = ownerOf instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasDefaultFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) ownerOf;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}

/*
 * Supplies the CreationExtras used to build the legend view model: the owner's default extras when
 * it provides them, otherwise the empty set.
 */
package com.esri.fieldmaps.legend;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LegendCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public LegendCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        // Reads the owner from the same lazy as the store provider, so the store and the extras
        // always come from one owner instance.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        boolean hasDefaultFactory = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras creationExtras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasDefaultFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Both an owner without a default factory and a null from
        // getDefaultViewModelCreationExtras end in CreationExtras.Empty, so the result is never
        // null.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}

/*
 * Supplies creation extras for a view model. It resolves the store owner held by the lazy and uses
 * that owner's default extras when the owner offers a default factory. Otherwise it falls back to
 * the empty extras.
 */
package com.esri.fieldmaps.editing.editmultiple;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Lazy source of the store owner. It can be shared with other providers so they all see one
     * resolved owner.
     */
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public CreationExtras invoke() {
        ViewModelStoreOwner storeOwner;
        CreationExtras creationExtras;
        CreationExtras defaultExtras;
        // Reading the Lazy resolves the owner on the first call. Later calls reuse the same value.
        storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // An owner without a default factory and a null default both lead to CreationExtras.Empty,
        // so invoke never returns null.
        if (hasDefaultViewModelProviderFactory == null || (defaultExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        } else {
            creationExtras = defaultExtras;
        }
        return creationExtras;
    }
}

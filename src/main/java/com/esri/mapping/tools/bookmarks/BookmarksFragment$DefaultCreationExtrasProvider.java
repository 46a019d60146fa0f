/*
 * Supplies creation extras for BookmarksViewModel from the same owner lazy as the store provider,
 * falling back to empty extras so it never returns null.
 */
package com.esri.mapping.tools.bookmarks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarksFragment$DefaultCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public BookmarksFragment$DefaultCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultExtras;
        // Example: when the owner is the fragment, which implements
        // HasDefaultViewModelProviderFactory, its default extras are returned. An owner without
        // that interface, or one returning null extras, yields CreationExtras.Empty.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras creationExtras = null;
        if (!hasFactory) {
            owner = null;
        }
        // owner was cleared above unless it has the interface, so this cast never fails.
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        if (factoryOwner != null) {
            defaultExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            defaultExtras = null;
        }
        if (defaultExtras != null) {
            creationExtras = defaultExtras;
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}

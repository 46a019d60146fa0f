/*
 * Produces the CreationExtras for a view model whose store owner comes from a shared lazy. It
 * resolves the owner on each call and, if the owner also implements
 * HasDefaultViewModelProviderFactory, returns that owner's default extras.
 */
package com.esri.browse;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;


import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class GroupFragmentCreationExtras extends Lambda implements Function0 {
    public final kotlin.Lazy lazyOwner;

    public GroupFragmentCreationExtras(kotlin.Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());

        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // A null result, or an owner without a default factory, falls back to
        // CreationExtras.Empty, so callers never receive null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}

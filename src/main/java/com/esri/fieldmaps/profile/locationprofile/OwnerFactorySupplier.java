/*
 * Picks a ViewModel factory for an owner that is resolved lazily. It uses the owner's own default
 * factory when the owner offers one, and otherwise falls back to the fragment's default factory.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy ownerLazy;

    public OwnerFactorySupplier(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        // Reading ownerLazy resolves the owner on the first call. The cast throws
        // ClassCastException if the lazy yields something that is not a ViewModelStoreOwner.
        final ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
        final HasDefaultViewModelProviderFactory hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory ?
                (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = hasDefaultFactory != null ?
                hasDefaultFactory.getDefaultViewModelProviderFactory() : null;
        // This fallback covers owners that do not implement HasDefaultViewModelProviderFactory, as
        // well as owners whose default factory comes back null.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}

/*
 * Picks the ViewModelProvider.Factory for a view model scoped to a fragment, reading the same
 * owner lazy that the store and extras providers use. DeveloperSettingsFragment passes it as the
 * factory argument to createViewModelLazy.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;
    public final Lazy $owner$delegate;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory defaultsOwner;
        ViewModelProvider.Factory factory;
        // The first read of the lazy resolves the owner, and later calls reuse it.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        defaultsOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        // Prefer the owner's default factory. If the owner lacks HasDefaultViewModelProviderFactory or returns null, use the
        // fragment's own getDefaultViewModelProviderFactory().
        factory = defaultsOwner != null ? defaultsOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // If both the owner and the fragment give null, this throws NullPointerException, so
        // callers never receive a null factory. In the usual case the owner is the fragment
        // itself, so the first branch already succeeds.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}

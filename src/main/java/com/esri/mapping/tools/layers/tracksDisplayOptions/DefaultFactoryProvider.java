/*
 * Supplies the ViewModelProvider.Factory for the view model lookup. It first asks the resolved
 * owner for its default factory when the owner implements HasDefaultViewModelProviderFactory. It
 * falls back to the fragment passed in when the owner does not implement it or returns null. With
 * this fragment as owner, both sources are the same fragment, so the fallback only matters for a
 * different owner.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final Lazy $ownerLazy;
    public final Fragment $this_activityViewModels;

    public DefaultFactoryProvider(Fragment fragment, Lazy $ownerLazy) {
        super(0);
        this.$this_activityViewModels = fragment;
        this.$ownerLazy = $ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerLazy.getValue();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.$this_activityViewModels.getDefaultViewModelProviderFactory();
        }
        // Throws at once if both sources yield null, rather than handing a null factory on.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}

/*
 * Chooses the factory for ExtentPickerViewModel: the owner's default factory when the owner from
 * the shared lazy implements HasDefaultViewModelProviderFactory and returns one, and the fragment's own
 * default factory otherwise.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


// Factory source for the picker view model: it prefers the factory offered by the shared owner
// through HasDefaultViewModelProviderFactory and uses the wrapped fragment only as a fallback.
// The fallback covers an owner that is not a HasDefaultViewModelProviderFactory as well as
// one whose default factory is null. In the fragment, the owner resolves to the same fragment
// passed here, so both paths ask that one fragment.
public final class OwnerViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public OwnerViewModelFactorySupplier(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory factory;
        // The assignment inside the condition runs only for a factory owner. A null owner or a
        // null factory both fall through to the fragment's factory, so the value checked below is
        // non-null unless the fragment's factory is itself null.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}

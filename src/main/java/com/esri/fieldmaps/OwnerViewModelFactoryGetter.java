/*
 * Chooses the view-model factory for a lazily resolved owner: the owner's own default factory when
 * it supplies one, otherwise the held fragment's default factory.
 */
package com.esri.fieldmaps;

public final class OwnerViewModelFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public final kotlin.Lazy owner;

    public OwnerViewModelFactoryGetter(androidx.fragment.app.Fragment fragment, kotlin.Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override // yd.a_2
    public final Object invoke() {
        // Lazy resolves the owner on its first getValue and returns the same owner afterwards, so
        // building this object does not force that resolution.
        androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue();

        // An owner that is only a ViewModelStoreOwner becomes null here, which sends it to the
        // fragment fallback below.
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;

        // Falls back to the fragment's own factory when the owner provides none.
        androidx.lifecycle.ViewModelProvider.Factory factory;
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}

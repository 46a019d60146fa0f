/*
 * Supplies the CreationExtras used to create the results view model. It reads the same lazily held
 * owner as the store getter, and an owner implementing HasDefaultViewModelProviderFactory
 * contributes its default extras.
 */
package com.esri.popupui.details.soldania;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoldaNiaCreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public SoldaNiaCreationExtrasGetter(final Lazy owner) {
        super(0);
        this.lazyOwner = owner;
    }

    @Override
    public final Object invoke() {
        // getValue runs the lazy's initializer only on the first call; later calls return the same
        // owner.
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        CreationExtras defaultViewModelCreationExtras = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // Falling back to CreationExtras.Empty covers both a null result and an owner lacking the
        // interface, so the result is never null.
        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}

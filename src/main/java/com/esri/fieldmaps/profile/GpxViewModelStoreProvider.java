/*
 * Returns the ViewModelStore of the owner held in a Lazy, resolving that owner on the first call,
 * and serves as the store producer passed to createViewModelLazy.
 */
package com.esri.fieldmaps.profile;


import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class GpxViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public GpxViewModelStoreProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
    }
}

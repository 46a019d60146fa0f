/*
 * Reads the shared lazy owner, resolving it on first use, and returns that owner's view model
 * store. The same lazy also feeds the extras supplier, so both see the same owner.
 */
package com.esri.fieldmaps.profile.locationprofile;


import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the lazily resolved {@link #$owner}.
 */
public final class TransformationPickerFragment$OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy $owner;

    public TransformationPickerFragment$OwnerViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner.getValue()).getViewModelStore();
    }
}

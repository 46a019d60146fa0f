/*
 * Backs the owner Lazy in the fragment: it invokes the wrapped supplier and casts the result to
 * ViewModelStoreOwner, so a supplied object of another type fails with ClassCastException on first
 * access.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreSupplier extends Lambda implements ActionSupplier {
    public final ActionSupplier supplier;

    public OwnerViewModelStoreSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.supplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}

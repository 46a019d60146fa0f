/*
 * Calls the wrapped supplier and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException if that result isn't one.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Backs the owner Lazy in the fragment: it invokes the wrapped supplier and casts the result to
// ViewModelStoreOwner, so a supplied object of another type fails with ClassCastException on first
// access.
public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public OwnerStoreSupplier(FragmentSupplier supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}

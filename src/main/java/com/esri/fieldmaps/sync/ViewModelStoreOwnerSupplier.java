/*
 * Passes on whatever OwnerFragmentProvider returns, cast to ViewModelStoreOwner;
 * CellularDataSettingsDialogFragment wraps it in a Lazy so the cast and lookup happen once.
 */
package com.esri.fieldmaps.sync;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreOwnerSupplier(OwnerFragmentProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}

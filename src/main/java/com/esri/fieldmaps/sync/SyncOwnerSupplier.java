/*
 * Passes on whatever its producer returns, cast to ViewModelStoreOwner; SyncFragment wraps it in a
 * Lazy, so the producer runs once.
 */
package com.esri.fieldmaps.sync;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public SyncOwnerSupplier(SyncViewModelStoreProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}

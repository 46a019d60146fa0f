/*
 * Returns the ViewModelStore of the owner held in the Lazy, resolving the Lazy on first use;
 * SyncFragment uses it as the store for SyncViewModel.
 */
package com.esri.fieldmaps.sync;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncViewModelProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public SyncViewModelProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}

/*
 * Gives the ViewModelStore of the shared lazy owner; reading the lazy resolves the owner on first
 * use and reuses it afterwards.
 */
package com.esri.fieldmaps.profile;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class UnitsViewModelStore extends Lambda implements Function0 {
    public final Lazy owner;

    public UnitsViewModelStore(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}

package com.esri.popupui.details.soldania;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoldaNiaStoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 ownerGetter;

    public SoldaNiaStoreOwnerGetter(final SoldaNiaOwnerGetter owner) {
        super(0);
        this.ownerGetter = owner;
    }

    @Override
    public final Object invoke() {
        // A Fragment is always a ViewModelStoreOwner, so this cast holds for the owner supplied by
        // SoldaNiaOwnerGetter.
        return (ViewModelStoreOwner) this.ownerGetter.invoke();
    }
}

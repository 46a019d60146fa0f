/*
 * Supplies the view model store of the lazily resolved owner, reading the Lazy only when invoked,
 * so the popup view model is kept in that owner's store.
 */
package com.esri.popupui;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class OwnerViewModelStore extends Lambda implements Function0 {

    public final Lazy owner;

    public OwnerViewModelStore(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }

}

/*
 * Supplies the view model store for the shared owner lazy through OwnerStoreHelper; reading the
 * lazy is what first resolves the owner.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


// Store source for the picker view model: on each invoke it passes the shared owner Lazy to
// ViewModelStoreHelper.viewModelStoreOf, so the store follows whatever that Lazy resolves to.
// Reading the store forces ownerLazy, so the owning fragment must be attached by then.
public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}

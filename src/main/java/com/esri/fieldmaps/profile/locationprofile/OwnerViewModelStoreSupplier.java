/*
 * Supplies the view model store for the shared owner lazy through OwnerStoreHelper; reading the
 * lazy is what first resolves the owner.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodels.OwnerStoreHelper;

public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return OwnerStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
    }
}

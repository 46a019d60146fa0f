/*
 * Store source for the picker view model: on each invoke it passes the shared owner Lazy to
 * ViewModelStoreHelper.viewModelStoreOf, so the store follows whatever that Lazy resolves to.
 */
package com.esri.fieldmaps.profile.locationprofile;

import functions.ActionSupplier;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import app.browse.ViewModelStoreHelper;

public final class OwnerStoreSupplier extends Lambda implements ActionSupplier {
    public final Lazy owner;

    public OwnerStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
    }
}

package com.esri.fieldmaps.profile.locationprofile;

import kotlin.Lazy;

import app.browse.ViewModelStoreHelper;

import kotlinfunctions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements ActionSupplier {

    public final Lazy ownerLazy;

    public OwnerStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        // Reading the store forces ownerLazy, so the owning fragment must be attached by then.
        return ViewModelStoreHelper.viewModelStoreOf(ownerLazy, "owner.viewModelStore");
    }
}

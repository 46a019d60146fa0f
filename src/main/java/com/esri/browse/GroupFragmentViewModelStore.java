package com.esri.browse;

import app.browse.ViewModelStoreHelper;

import core.LazyValue;

import functions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class GroupFragmentViewModelStore extends Lambda implements ActionSupplier {
    public final LazyValue lazyOwner;

    public GroupFragmentViewModelStore(LazyValue lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // Supplies the store of the lazily resolved owner. The view model therefore lives as long
        // as that owner's store.
        return ViewModelStoreHelper.viewModelStoreOf(this.lazyOwner, "owner.viewModelStore");
    }
}

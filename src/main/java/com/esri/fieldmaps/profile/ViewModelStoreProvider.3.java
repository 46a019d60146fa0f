package com.esri.fieldmaps.profile;

import app.browse.ViewModelStoreHelper;

import od.e_2;

import yd.a_2;

import zd.k_2;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class ViewModelStoreProvider extends k_2 implements a_2 {
    public final e_2 lazyOwner;

    public ViewModelStoreProvider(e_2 lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object s() {
        // The owner is only resolved when the store is first asked for, not at construction.
        return ViewModelStoreHelper.getViewModelStore(lazyOwner, "owner.viewModelStore");
    }

}

package com.esri.browse.sync;

import app.browse.ViewModelStoreHelper;

import od.e_2;

import yd.a_2;

import zd.k_2;

public final class ViewModelStoreGetter extends k_2 implements a_2 {

    public final e_2 ownerLazy;

    @Override
    public final Object s() {
        // Passes the owner holder itself, not a resolved owner, along with the label
        // owner.viewModelStore.
        return ViewModelStoreHelper.getViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }

    public ViewModelStoreGetter(e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}

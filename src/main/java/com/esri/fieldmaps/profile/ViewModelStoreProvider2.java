package com.esri.fieldmaps.profile;

import app.browse.ViewModelStoreHelper;

import od.e_2;

import yd.a_2;

import zd.k_2;

/**
 * The store comes from the shared lazy owner, so the first call here forces the owner lookup.
 */
public final class ViewModelStoreProvider2 extends k_2 implements a_2 {
    public final e_2 $owner$delegate;

    public ViewModelStoreProvider2(e_2 ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final Object s() {
        return ViewModelStoreHelper.viewModelStoreOf(this.$owner$delegate, "owner.viewModelStore");
    }
}

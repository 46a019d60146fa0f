package com.esri.fieldmaps.editing.velmeza;

import app.browse.ViewModelStoreHelper;

import od.e_2;

import zd.k_2;

/**
 * Supplies the store of the lazily resolved owner, which is the picker fragment itself.
 */
public final class OwnerViewModelStoreLazy extends k_2 implements yd.a_2 {

    public final e_2 ownerLazy;

    public OwnerViewModelStoreLazy(e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object s() {return ViewModelStoreHelper.viewModelStoreOf(ownerLazy, "owner.viewModelStore");}
}

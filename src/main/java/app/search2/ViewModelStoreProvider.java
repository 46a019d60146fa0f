package app.search2;

import od.e_2;

import app.browse.ViewModelStoreHelper;

import yd.a_2;

import zd.k_2;

/** Extracts the ViewModelStore from the lazily provided owner. */
public final class ViewModelStoreProvider extends k_2 implements a_2 {

    public final e_2 ownerLazy;

    public ViewModelStoreProvider(e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    /**
     * Reading the lazy forces the owner at the moment the store is first needed.
     */
    @Override
    public final Object s() {
        e_2 lazy = this.ownerLazy;
        return ViewModelStoreHelper.viewModelStoreOf(lazy, "owner.viewModelStore");
    }
}

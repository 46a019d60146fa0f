package com.esri.browse.sync;

import androidx.lifecycle.e1_2;

import yd.a_2;

import zd.k_2;

public final class ViewModelStoreOwnerGetter extends k_2 implements a_2 {

    public final a_2 fragmentGetter;

    /**
     * Casts whatever the wrapped getter returns; a result that is not e1_2 throws
     * ClassCastException.
     */
    @Override
    public final e1_2 s() {
        return (e1_2) this.fragmentGetter.s();
    }

    public ViewModelStoreOwnerGetter(FragmentGetter fragmentGetter) {
        super(0);
        this.fragmentGetter = fragmentGetter;
    }
}

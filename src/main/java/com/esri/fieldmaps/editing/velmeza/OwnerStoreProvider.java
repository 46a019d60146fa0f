package com.esri.fieldmaps.editing.velmeza;

import zd.k_2;

/**
 * Each call asks the wrapped provider again, since nothing is cached here.
 */
public final class OwnerStoreProvider extends k_2 implements yd.a_2 {

    public final yd.a_2 provider;

    public OwnerStoreProvider(OwnerFragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object s() {
        return provider.s();
    }

}

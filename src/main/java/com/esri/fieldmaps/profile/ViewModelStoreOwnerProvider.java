package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import yd.a_2;

import zd.k_2;

/**
 * Supplies the view model store owner produced by the given provider.
 */
public final class ViewModelStoreOwnerProvider extends k_2 implements a_2 {
    public final a_2 ownerProducer;

    public ViewModelStoreOwnerProvider(ActivityProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object s() {
        // The produced object is cast; anything other than a ViewModelStoreOwner fails here with
        // ClassCastException.
        return (ViewModelStoreOwner) ownerProducer.s();
    }
}

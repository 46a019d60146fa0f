package com.esri.fieldmaps.profile;

import androidx.lifecycle.e1_2;

import yd.a_2;

import zd.k_2;

public final class OwnerProvider2 extends k_2 implements a_2 {
    public final a_2 $ownerProducer;

    public OwnerProvider2(FragmentProvider2 fragmentProvider) {
        super(0);
        this.$ownerProducer = fragmentProvider;
    }

    @Override
    public final Object s() {
        // The cast happens on every call. A producer value that is not an e1_2 throws
        // ClassCastException here.
        return (e1_2) this.$ownerProducer.s();
    }
}

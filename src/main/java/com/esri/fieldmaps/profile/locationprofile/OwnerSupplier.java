package com.esri.fieldmaps.profile.locationprofile;

import kotlinfunctions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements ActionSupplier {

    public final ActionSupplier ownerProducer;

    public OwnerSupplier(FragmentSupplier ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // Forwards to the wrapped producer. The enclosing lazy caches the result, so this runs at
        // most once.
        return this.ownerProducer.invoke();
    }
}

/*
 * Adapts a FragmentSupplier to a plain Function0 whose invoke delegates to it, so that it can be
 * passed to LazyKt.lazy as the producer of the view model owner.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public OwnerSupplier(FragmentSupplier ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return this.ownerProducer.invoke();
    }
}

/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner, so a result that is not an
 * owner throws ClassCastException. The fragment wraps this supplier in a lazy, so the producer
 * runs only once.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link ViewModelStoreOwner} produced by the owner producer.
 */
public final class TransformationPickerFragment$OwnerStoreSupplier extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public TransformationPickerFragment$OwnerStoreSupplier(TransformationPickerFragment$OwnerFragmentSupplier ownerSupplier) {
        super(0);
        this.$ownerProducer = ownerSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}

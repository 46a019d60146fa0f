/*
 * Turns the owner producer's result into a ViewModelStoreOwner, and the cast throws
 * ClassCastException if the producer yields anything else. It runs inside a lazy, so at most once.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TroubleshootStoreOwner extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public TroubleshootStoreOwner(TroubleshootOwner ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}

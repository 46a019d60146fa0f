/*
 * Adapts the owner supplier for the owner lazy in GpsDetailsFragment by casting its result to
 * ViewModelStoreOwner; any result that is not a store owner throws ClassCastException.
 */
package com.esri.fieldmaps.gpsdetails;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpsDetailsViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public GpsDetailsViewModelStoreOwnerProvider(GpsDetailsOwnerProvider ownerProvider) {
        super(0);
        this.$ownerProducer = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}

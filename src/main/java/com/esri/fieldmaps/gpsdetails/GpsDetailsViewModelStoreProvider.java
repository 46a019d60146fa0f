/*
 * Supplies the ViewModel store for the GPS details view model lazy, reading the shared owner lazy
 * through ViewModelStoreHelper only when invoked, not when constructed.
 */
package com.esri.fieldmaps.gpsdetails;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpsDetailsViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public GpsDetailsViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}

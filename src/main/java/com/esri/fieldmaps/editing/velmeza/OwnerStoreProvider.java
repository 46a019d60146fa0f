/*
 * Forwards each invoke to the wrapped OwnerFragmentProvider and returns its result unchanged,
 * which is the picker fragment that becomes the owner lazy's value.
 */
package com.esri.fieldmaps.editing.velmeza;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0 provider;

    public OwnerStoreProvider(OwnerFragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return provider.invoke();
    }

}

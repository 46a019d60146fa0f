/*
 * Invokes the wrapped MapAreasFragmentProvider and casts the result, the fragment itself, to
 * ViewModelStoreOwner for the shared lazy owner.
 */
package com.esri.browse;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MapAreasLazyStoreOwner extends Lambda implements Function0 {
    public final Function0 producer;

    public MapAreasLazyStoreOwner(MapAreasFragmentProvider provider) {
        super(0);
        this.producer = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}

/*
 * Invokes the wrapped provider and casts its result to ViewModelStoreOwner. The wrapped provider
 * returns a Fragment, which is a ViewModelStoreOwner, so the cast holds.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProvider;

    public ViewModelStoreOwnerProvider(OwnerFragmentProvider $ownerProvider) {
        super(0);
        this.$ownerProvider = $ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProvider.invoke();
    }
}

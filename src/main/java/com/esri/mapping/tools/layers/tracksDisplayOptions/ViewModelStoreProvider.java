/*
 * Supplies the ViewModelStore for the view model lookup by passing the shared owner lazy to
 * ViewModelStoreHelper.viewModelStoreOf, which resolves the owner on first use.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $ownerLazy;

    public ViewModelStoreProvider(Lazy $ownerLazy) {
        super(0);
        this.$ownerLazy = $ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreHelper.viewModelStoreOf(this.$ownerLazy, "owner.viewModelStore");
    }
}

/*
 * On every invocation, hands the shared lazy owner and a label to
 * ViewModelStoreHelper.viewModelStoreOf to get the store that holds MapAreasViewModel.
 */
package com.esri.browse;

import app.browse.ViewModelStoreHelper;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MapAreasViewModelStore extends Lambda implements Function0 {
    public final kotlin.Lazy lazyOwner;

    public MapAreasViewModelStore(kotlin.Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreHelper.viewModelStoreOf(this.lazyOwner, "owner.viewModelStore");
    }
}

/*
 * Supplies a view model store lazily by resolving the wrapped owner lazy only when invoked, for
 * use in view model creation.
 */
package com.esri.fieldmaps.profile;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerLookup extends Lambda implements Function0 {

    private final Lazy lazy;

    @Override
    public Object invoke() {
        return ViewModelStoreHelper.viewModelStoreOf(this.lazy, "owner.viewModelStore");
    }

    public ViewModelStoreOwnerLookup(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}

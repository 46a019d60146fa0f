/*
 * Supplies the view model store of the owner held in the lazy by delegating to
 * ViewModelStoreHelper. It passes the lazy itself rather than its value.
 */
package com.esri.mapping.tools.layers;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
    }
}

/*
 * Supplies a view-model store by passing the owner Lazy itself, not its value, to
 * ViewModelStoreHelper.viewModelStoreOf along with a label string. It returns whatever that helper
 * returns.
 */
package com.esri.fieldmaps.editing.editmultiple;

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
    public Object invoke() {
        Object viewModelStore;
        viewModelStore = ViewModelStoreHelper.viewModelStoreOf(owner, "owner.viewModelStore");
        return viewModelStore;
    }
}

/*
 * Supplies the picker's view model store by passing the lazy owner and the label
 * "owner.viewModelStore" to ViewModelStoreHelper.viewModelStoreOf and returning the result when a
 * store is first requested.
 */
package com.esri.mapping.tools.layers.filterEditing;

import app.browse.ViewModelStoreHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class LayerFilterValuePickerFragment$ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public LayerFilterValuePickerFragment$ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
    }
}

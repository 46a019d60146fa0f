/*
 * Store producer for the picker's own view model: passes the shared owner lazy and the label
 * "owner.viewModelStore" to ViewModelStoreHelper.viewModelStoreOf and returns its result.
 */
package com.esri.fieldmaps.editing.velmeza;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreLazy extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Lazy ownerLazy;

    public OwnerViewModelStoreLazy(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {return ViewModelStoreHelper.viewModelStoreOf(ownerLazy, "owner.viewModelStore");}
}

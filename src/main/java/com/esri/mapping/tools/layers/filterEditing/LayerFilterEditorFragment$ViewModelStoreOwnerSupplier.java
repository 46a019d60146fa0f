/*
 * Adapts the fragment supplier into a store-owner supplier. invoke calls the wrapped function and
 * casts the result to ViewModelStoreOwner, and it throws ClassCastException if the result is not
 * one.
 */
package com.esri.mapping.tools.layers.filterEditing;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LayerFilterEditorFragment$ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 owner;

    public LayerFilterEditorFragment$ViewModelStoreOwnerSupplier(LayerFilterEditorFragment$OwnerFragmentSupplier ownerSupplier) {
        super(0);
        this.owner = ownerSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.owner.invoke();
    }
}

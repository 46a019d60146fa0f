/*
 * Wraps a fragment in a no-argument function whose invoke returns that same fragment, so the
 * fragment can serve as a supplier for the store-owner lazy.
 */
package com.esri.mapping.tools.layers.filterEditing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LayerFilterEditorFragment$OwnerFragmentSupplier extends Lambda implements Function0 {
    public final Fragment owner;

    public LayerFilterEditorFragment$OwnerFragmentSupplier(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}

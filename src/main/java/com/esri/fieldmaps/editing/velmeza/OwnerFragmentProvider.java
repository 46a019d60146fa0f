/*
 * Returns the fragment given at construction on every invoke; the picker wraps it in
 * OwnerStoreProvider to feed its owner lazy.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {return fragment;}
}

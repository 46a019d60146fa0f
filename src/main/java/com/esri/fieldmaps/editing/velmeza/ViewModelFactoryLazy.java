/*
 * Supplies the host activity's default ViewModelProvider factory when invoked; requireActivity
 * throws IllegalStateException if the fragment is not attached at that moment.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLazy extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public ViewModelFactoryLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {return fragment.requireActivity().getDefaultViewModelProviderFactory();}
}

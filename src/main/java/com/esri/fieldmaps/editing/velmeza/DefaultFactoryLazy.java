/*
 * Supplies the host activity's default ViewModel creation extras when invoked; onDismiss of the
 * picker uses it as the extras producer for its activity-scoped view model.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLazy extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public DefaultFactoryLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {return fragment.requireActivity().getDefaultViewModelCreationExtras();}
}

/*
 * Supplies the host activity's ViewModelStore, so a view model created with it is held at activity
 * scope rather than by this fragment.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLazy extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public ViewModelStoreLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {return fragment.requireActivity().getViewModelStore();}
}

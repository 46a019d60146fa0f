package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import zd.k_2;

/**
 * Supplies the activity's default creation extras. requireActivity throws if the fragment is not
 * attached.
 */
public final class DefaultFactoryLazy extends k_2 implements yd.a_2 {

    public final Fragment fragment;

    public DefaultFactoryLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {return fragment.requireActivity().getDefaultViewModelCreationExtras();}
}

package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import zd.k_2;

/**
 * Returns the given fragment itself, for use as the view model store owner.
 */
public final class OwnerFragmentProvider extends k_2 implements yd.a_2 {

    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {return fragment;}
}

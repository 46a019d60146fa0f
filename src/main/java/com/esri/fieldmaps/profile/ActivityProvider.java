package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import yd.a_2;

import zd.k_2;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class ActivityProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        // Returns the wrapped fragment unchanged, so that fragment owns the store.
        return fragment;
    }
}

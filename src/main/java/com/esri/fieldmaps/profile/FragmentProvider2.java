package com.esri.fieldmaps.profile;

import androidx.fragment.app.p_2;

import yd.a_2;

import zd.k_2;

/**
 * Returns the fragment it was built with, so the detail view model is owned by that fragment.
 */
public final class FragmentProvider2 extends k_2 implements a_2 {
    public final p_2 $this_viewModels;

    public FragmentProvider2(p_2 fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object s() {
        return $this_viewModels;
    }
}

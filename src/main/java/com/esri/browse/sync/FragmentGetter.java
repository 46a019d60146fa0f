package com.esri.browse.sync;

import androidx.fragment.app.p_2;

import yd.a_2;

import zd.k_2;

/**
 * Returns the same fragment instance it was given on every call.
 */
public final class FragmentGetter extends k_2 implements a_2 {

    public final p_2 fragment;

    public FragmentGetter(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final p_2 s() {
        return this.fragment;
    }
}

package com.esri.browse.sync;

import androidx.fragment.app.p_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the same fragment instance it was given on every call.
 */
public final class FragmentGetter extends Lambda implements Function0 {

    public final p_2 fragment;

    public FragmentGetter(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final p_2 invoke() {
        return this.fragment;
    }
}

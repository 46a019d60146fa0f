package com.esri.fieldmaps.profile;

import androidx.fragment.app.p_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.q_2;

import od.e_2;

import yd.a_2;

import za.f6_2;

import zd.j_2;
import zd.k_2;

public final class FactoryProvider extends k_2 implements a_2 {
    public final p_2 $this_viewModels;
    public final e_2 $owner$delegate;

    public FactoryProvider(p_2 fragment, e_2 ownerLazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final Object s() {
        q_2 defaultsOwner;
        c1_2.b_2 factory;
        e1_2 owner = f6_2.e(this.$owner$delegate);
        defaultsOwner = null;
        if (owner instanceof q_2) {
            defaultsOwner = (q_2) owner;
        }
        // Prefer the owner's default factory. If the owner lacks q_2 or returns null, use the
        // fragment's own i().
        factory = defaultsOwner != null ? defaultsOwner.i() : null;
        if (factory == null) {
            factory = this.$this_viewModels.i();
        }
        j_2.d(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}

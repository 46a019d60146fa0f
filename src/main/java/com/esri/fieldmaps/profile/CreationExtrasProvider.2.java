package com.esri.fieldmaps.profile;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.q_2;

import od.e_2;

import yd.a_2;

import za.f6_2;

import zd.k_2;

public final class CreationExtrasProvider extends k_2 implements a_2 {
    public final e_2 $owner$delegate;

    public CreationExtrasProvider(e_2 ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final Object s() {
        q_2 defaultsOwner;
        e1_2 owner = f6_2.e(this.$owner$delegate);
        defaultsOwner = null;
        // Owners that do not implement q_2 contribute no extras.
        if (owner instanceof q_2) {
            defaultsOwner = (q_2) owner;
        }
        x1.a_2 creationExtras = defaultsOwner != null ? defaultsOwner.j() : null;
        // Falls back to x1.a_2.a_3.b when the owner has no extras or returns null, so this method
        // never returns null.
        if (creationExtras == null) {
            creationExtras = x1.a_2.a_3.b;
        }
        return creationExtras;
    }
}

package com.esri.browse.sync;

import androidx.lifecycle.q_2;

import od.e_2;

import yd.a_2;

import za.f6_2;

import zd.k_2;

public final class DefaultViewModelFactoryGetter extends k_2 implements a_2 {

    public final e_2 ownerLazy;

    // Falls back to empty creation extras when the owner has no default factory.
    @Override
    public final x1.a_2 s() {
        Object owner = f6_2.e(this.ownerLazy);
        // Owners that are not q_2 get the fallback, the same as a q_2 whose j() returns null.
        if (!(owner instanceof q_2)) {
            owner = null;
        }
        q_2 ownerQ = (q_2) owner;
        x1.a_2 result = null;
        if (ownerQ != null) result = ownerQ.j();

        return result != null
                ? result
                : x1.a_2.a_3.b;
    }

    public DefaultViewModelFactoryGetter(e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}

package com.esri.fieldmaps;

/**
 * Picks the view model factory: the owner's own when it has one, otherwise the fragment's.
 */
public final class OwnerViewModelFactoryGetter extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;
    public final od.e_2 owner;

    public OwnerViewModelFactoryGetter(androidx.fragment.app.p_2 fragment, od.e_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override // yd.a_2
    public final Object s() {
        // The owner is resolved on each call, not at construction.
        androidx.lifecycle.e1_2 storeOwner = za.f6_2.e(this.owner);

        androidx.lifecycle.q_2 factoryOwner = storeOwner instanceof androidx.lifecycle.q_2 ? (androidx.lifecycle.q_2) storeOwner : null;

        // Falls back to the fragment's own factory when the owner provides none.
        androidx.lifecycle.c1_2.b_2 factory;
        // i() is only called when the owner is a q_2. A null from i() also takes the fragment's
        // factory.
        if (factoryOwner == null || (factory = factoryOwner.i()) == null) {
            factory = this.fragment.i();
        }

        // Null only if the fragment's own i() also returns null.
        return factory;
    }
}

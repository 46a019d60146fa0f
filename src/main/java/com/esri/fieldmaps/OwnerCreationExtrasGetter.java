package com.esri.fieldmaps;

/**
 * Supplies creation extras for the owner. The result is never null.
 */
public final class OwnerCreationExtrasGetter extends zd.k_2 implements yd.a_2 {
    public final od.e_2 owner;

    public OwnerCreationExtrasGetter(od.e_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override // yd.a_2
    public final Object s() {
        // The owner is resolved when s() runs, not when this object is built.
        androidx.lifecycle.e1_2 storeOwner = za.f6_2.e(this.owner);

        // Only owners that are also q_2 can supply extras. Any other owner ends up with the
        // default below.
        androidx.lifecycle.q_2 factoryOwner = storeOwner instanceof androidx.lifecycle.q_2 ? (androidx.lifecycle.q_2) storeOwner : null;

        x1.a_2 extras = factoryOwner != null ? factoryOwner.j() : null;

        // Owners without default extras get the empty extras instance.
        if (extras == null) {
            extras = x1.a_2.a_3.b;
        }

        // Never null here: either the owner's extras or the fallback was assigned.
        return extras;
    }
}

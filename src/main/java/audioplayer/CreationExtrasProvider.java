package audioplayer;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.q_2;

import za.f6_2;

public final class CreationExtrasProvider extends zd.k_2 implements yd.a_2 {

    public final od.e_2 storeOwner$delegate;

    public CreationExtrasProvider(od.e_2 storeOwner) {
        super(0);
        this.storeOwner$delegate = storeOwner;
    }

    @Override
    public final Object s() {
        e1_2 owner = f6_2.e(this.storeOwner$delegate);
        q_2 factoryOwner;
        if (owner instanceof q_2) {
            factoryOwner = (q_2)owner;
        } else {
            factoryOwner = null;
        }

        x1.a_2 extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.j();
        }

        // Extras come from the owner only if it is a q_2 whose j() is non-null; otherwise the
        // fixed default x1.a_2.a_3.b is returned.
        return extras == null ? x1.a_2.a_3.b : extras;
    }
}

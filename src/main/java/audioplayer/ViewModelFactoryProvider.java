package audioplayer;

import androidx.fragment.app.p_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.q_2;

import za.f6_2;

public final class ViewModelFactoryProvider extends zd.k_2 implements yd.a_2 {

    public final p_2 fragment;
    public final od.e_2 storeOwner$delegate;

    public ViewModelFactoryProvider(p_2 fragment, od.e_2 storeOwner) {
        super(0);
        this.fragment = fragment;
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

        c1_2.b_2 factory;
        // The owner's own factory wins. The fragment's i() is used only when the owner is not a
        // q_2 or its i() returns null, and that result is returned as is.
        if (factoryOwner == null || (factory = factoryOwner.i()) == null) {
            factory = this.fragment.i();
        }
        return factory;
    }
}

package app.search2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import od.e_2;

import za.f6_2;

import zd.k_2;

/** Provides the default creation extras of the lazily provided owner, or the empty extras. */
public final class CreationExtrasProvider extends k_2 implements yd.a_2 {

    public final e_2 ownerLazy;

    public CreationExtrasProvider(e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object s() {
        // An owner without HasDefaultViewModelProviderFactory, or one whose result is null, yields
        // the fallback instance, so this never returns null.
        ViewModelStoreOwner owner = f6_2.e(this.ownerLazy);
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (!hasDefaults) {
            owner = null;
        }
        if (owner != null) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        x1.a_2 extras = factoryOwner != null ? factoryOwner.j() : null;
        return extras != null ? extras : x1.a_2.a_3.b;
    }
}

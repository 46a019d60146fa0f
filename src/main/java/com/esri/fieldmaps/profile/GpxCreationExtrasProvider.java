package com.esri.fieldmaps.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import od.e_2;

import yd.a_2;

import za.f6_2;

import zd.k_2;

/**
 * Supplies the default creation extras of the lazily resolved owner, or empty extras.
 */
public final class GpxCreationExtrasProvider extends k_2 implements a_2 {
    public final e_2 lazyOwner;

    public GpxCreationExtrasProvider(e_2 lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object s() {
        // Owners without a default factory, or whose j() returns null, fall back to x1.a_2.a_3.b.
        ViewModelStoreOwner owner = f6_2.e(lazyOwner);
        x1.a_2 extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.j();
        }
        // Because of this fallback, the result is never null.
        return extras == null ? x1.a_2.a_3.b : extras;
    }
}

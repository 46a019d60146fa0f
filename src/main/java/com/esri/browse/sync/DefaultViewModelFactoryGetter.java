package com.esri.browse.sync;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import za.f6_2;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    // Falls back to empty creation extras when the owner has no default factory.
    @Override
    public final x1.a_2 invoke() {
        Object owner = f6_2.e(this.ownerLazy);
        // Owners that are not q_2 get the fallback, the same as a q_2 whose j() returns null.
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory ownerQ = (HasDefaultViewModelProviderFactory) owner;
        x1.a_2 result = null;
        if (ownerQ != null) result = ownerQ.getDefaultViewModelCreationExtras();

        return result != null
                ? result
                : x1.a_2.a_3.b;
    }

    public DefaultViewModelFactoryGetter(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}

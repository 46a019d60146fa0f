package com.esri.fieldmaps.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import za.f6_2;

/**
 * Returns the owner's default creation extras, and never returns null.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    private final Lazy lazy;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = f6_2.e(this.lazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        // An owner without a default factory gets no extras of its own.
        if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }
        if(factoryOwner != null) {
            CreationExtras extras = factoryOwner.getDefaultViewModelCreationExtras();
            if(extras != null) {
                return extras;
            }
        }
        // Used when the owner has no default factory or reports null extras.
        return CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}

package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import za.f6_2;

// Uses the owner's default factory, falling back to the fragment's.
public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    private final Fragment fragment;
    private final Lazy lazy;

    @Override
    public Object invoke() {
        // Stays null when the owner is not a HasDefaultViewModelProviderFactory or returns no
        // factory.
        ViewModelProvider.Factory factory = null;
        ViewModelStoreOwner owner = f6_2.e(this.lazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }

        if(factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }

        if(factory == null) {
            // Fallback factory. This call throws if the fragment is not attached to an
            // application.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }
}

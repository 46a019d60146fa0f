package com.esri.browse;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import core.LazyValue;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

import viewmodels.ViewModelLazies;

public final class MapAreasCreationExtras extends Lambda implements ActionSupplier {
    public final LazyValue lazyOwner;

    public MapAreasCreationExtras(LazyValue lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    /**
     * Never returns null. An owner that is not a HasDefaultViewModelProviderFactory, or that
     * returns no extras, yields EmptyCreationExtras.
     */
    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ViewModelLazies.ownerOf(this.lazyOwner);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}

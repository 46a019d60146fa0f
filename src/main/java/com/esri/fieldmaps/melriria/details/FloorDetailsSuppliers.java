package com.esri.fieldmaps.melriria.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
 * The suppliers FloorDetailsFragment hands to its view model lazy (the fragment is the store
 * owner), under the names the fragment gives them.
 */

/** Gives the fragment itself as the view model store owner. */
final class FloorDetailsFragmentSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    FloorDetailsFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}

/** The supplied owner as a ViewModelStoreOwner. */
final class FloorDetailsStoreOwnerSupplier extends Lambda implements Function0 {
    final Function0 owner;

    FloorDetailsStoreOwnerSupplier(Function0 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) owner.invoke();
    }
}

/** The store of the lazily resolved owner. */
final class FloorDetailsViewModelStoreSupplier extends Lambda implements Function0 {
    final Lazy owner;

    FloorDetailsViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}

/** The owner's default creation extras, or none. */
final class FloorDetailsCreationExtrasSupplier extends Lambda implements Function0 {
    final Lazy owner;

    FloorDetailsCreationExtrasSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Object storeOwner = owner.getValue();
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}

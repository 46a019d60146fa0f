/*
 * Supplies the creation extras for ExtentPickerViewModel from the owner held by
 * the shared lazy. An owner that doesn't implement HasDefaultViewModelProviderFactory, or that
 * reports null extras, yields CreationExtras.Empty.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


// Creation extras source for the picker view model; it reads the shared owner Lazy through
// ViewModelLazies.ownerOf.
// If the owner is not a HasDefaultViewModelProviderFactory, or it gives null extras, the
// result falls back to CreationExtras.Empty, so invoke never returns null.
// Owners without a default factory give no extras.
// Falls back to CreationExtras.Empty when the owner has none or returns null, so the
// factory never receives null extras.
public final class OwnerCreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerCreationExtrasSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        boolean hasFactory = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Never returns null: for example, a plain ViewModelStoreOwner gives Empty.INSTANCE rather
        // than null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}

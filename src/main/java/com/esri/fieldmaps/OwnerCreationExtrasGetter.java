package com.esri.fieldmaps;

/**
 * Supplies creation extras for the owner. The result is never null.
 */
public final class OwnerCreationExtrasGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy owner;

    public OwnerCreationExtrasGetter(kotlin.Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override // yd.a_2
    public final Object invoke() {
        // The owner is resolved when invoke() runs, not when this object is built.
        androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue();

        // Only owners that are also HasDefaultViewModelProviderFactory can supply extras. Any other owner ends up with the
        // default below.
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;

        androidx.lifecycle.viewmodel.CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;

        // Owners without default extras get the empty extras instance.
        if (extras == null) {
            extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }

        // Never null here: either the owner's extras or the fallback was assigned.
        return extras;
    }
}

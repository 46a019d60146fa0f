/*
 * Supplies the CreationExtras used to create the related-records view model, taken from a lazily
 * held owner. Each call resolves that owner, and if it implements
 * HasDefaultViewModelProviderFactory, its default extras are returned.
 */
package com.esri.popupui.details.relatedrecords;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RelatedElementsCreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public RelatedElementsCreationExtrasGetter(final Lazy owner) {
        super(0);
        this.lazyOwner = owner;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        boolean b = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extra = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (b) hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        if (hasDefaultViewModelProviderFactory != null) {
            extra = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // Both a null result and an owner without that interface fall back to
        // CreationExtras.Empty, so invoke never returns null.
        if (extra == null) {
            extra = CreationExtras.Empty.INSTANCE;
        }
        return extra;
    }
}

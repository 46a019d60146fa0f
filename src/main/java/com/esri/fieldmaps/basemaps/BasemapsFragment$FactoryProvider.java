/*
 * Supplies the creation extras for the basemap item view model. It reads the shared lazy owner and
 * returns that owner's default extras, or the empty extras when the owner has no defaults or
 * returns null.
 */
package com.esri.fieldmaps.basemaps;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BasemapsFragment$FactoryProvider extends Lambda implements Function0 {
	public final Lazy ownerLazy;

	public BasemapsFragment$FactoryProvider(Lazy ownerLazy) {
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object invoke() {
		ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
		CreationExtras invoke = null;
		HasDefaultViewModelProviderFactory extras = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
		if (extras != null) {
			invoke = extras.getDefaultViewModelCreationExtras();
		}
		// The empty extras stand in for null, so the view model lazy always gets a non-null value.
		return invoke == null ? CreationExtras.Empty.INSTANCE : invoke;
	}
}

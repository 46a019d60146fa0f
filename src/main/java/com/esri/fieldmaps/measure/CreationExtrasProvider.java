/*
 * Supplies the CreationExtras used when a fragment's lazily built view model is created. It reads
 * the owner from the shared Lazy. If that owner offers a default factory, it returns that owner's
 * default creation extras; otherwise it returns the empty extras singleton. Because it reads the
 * same Lazy as the store provider, both work from one owner instance.
 */
package com.esri.fieldmaps.measure;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final
class CreationExtrasProvider extends Lambda implements Function0 {

	public final Lazy owner;

	public CreationExtrasProvider(Lazy lazy) {
		super(0);
		this.owner = lazy;
	}

	@Override
	public final Object invoke() {
		ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
		boolean hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? true : false;
		HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = null;
		if (hasDefaultViewModelProviderFactory) {
			hasDefaultViewModelProviderFactory2 = (HasDefaultViewModelProviderFactory) storeOwner;
		}
		HasDefaultViewModelProviderFactory factoryOwner = hasDefaultViewModelProviderFactory2;
		CreationExtras defaultViewModelCreationExtras = null;
		if (factoryOwner != null) {
			defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
		}
		// Two cases fall back to CreationExtras.Empty: an owner that is not a
		// HasDefaultViewModelProviderFactory, and a null extras result. So the caller never
		// receives null.
		if (defaultViewModelCreationExtras == null) {
			return CreationExtras.Empty.INSTANCE;
		}
		return defaultViewModelCreationExtras;
	}
}

/*
 * Produces the CreationExtras for the details ViewModel from the shared owner lazy. If the owner
 * offers none, it falls back to an empty instance.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryLookup extends Lambda implements Function0 {

	public final Lazy owner;

	public OwnerViewModelFactoryLookup(Lazy owner) {
		super(0);
		this.owner = owner;
	}

	// region from: invoke()
	@Override
	public final Object invoke() {
		ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
		HasDefaultViewModelProviderFactory factoryOwner;
		boolean hasFactory = storeOwner instanceof HasDefaultViewModelProviderFactory;
		CreationExtras extras = null;
		// A Fragment implements HasDefaultViewModelProviderFactory, so for the fragment-backed
		// owner this branch is taken and the fragment supplies the extras.
		if (hasFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
		} else {
			factoryOwner = null;
		}

		if (factoryOwner != null) {
			extras = factoryOwner.getDefaultViewModelCreationExtras();
		}

		// Never returns null. An owner that does not implement the interface, or null extras
		// from it, both end at CreationExtras.Empty.
		return extras != null ? extras : CreationExtras.Empty.INSTANCE;
	}
	// endregion from: invoke()

}

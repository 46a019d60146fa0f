/*
 * Gives the CreationExtras for LocationProfilesViewModel. It reads them from the owner when the
 * owner implements HasDefaultViewModelProviderFactory, and otherwise uses CreationExtras.Empty.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProfilesFragmentViewModelFactoryLookup extends Lambda implements Function0 {

	public final Lazy owner;

	public ProfilesFragmentViewModelFactoryLookup(Lazy owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
		HasDefaultViewModelProviderFactory factoryOwner;
		// With the fragment as owner this check passes. An owner that is only a
		// ViewModelStoreOwner would skip straight to the empty fallback.
		boolean hasFactory = storeOwner instanceof HasDefaultViewModelProviderFactory;
		CreationExtras extras = null;
		if (hasFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
		} else {
			factoryOwner = null;
		}

		if (factoryOwner != null) {
			extras = factoryOwner.getDefaultViewModelCreationExtras();
		}

		// The result is never null, so the lazy always receives some extras.
		return extras != null ? extras : CreationExtras.Empty.INSTANCE;
	}

}

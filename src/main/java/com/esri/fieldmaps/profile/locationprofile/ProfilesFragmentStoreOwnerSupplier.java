/*
 * Wraps ProfilesFragmentOwnerSupplier and casts its result to ViewModelStoreOwner. The result
 * feeds the NONE-mode owner lazy of LocationProfilesFragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProfilesFragmentStoreOwnerSupplier extends Lambda implements Function0 {

	public final Function0 ownerSupplier;

	public ProfilesFragmentStoreOwnerSupplier(ProfilesFragmentOwnerSupplier ownerSupplier) {
		super(0);
		this.ownerSupplier = ownerSupplier;
	}

	@Override
	public final Object invoke() {
		// The cast holds because a Fragment implements ViewModelStoreOwner.
		return (ViewModelStoreOwner) ownerSupplier.invoke();
	}

}

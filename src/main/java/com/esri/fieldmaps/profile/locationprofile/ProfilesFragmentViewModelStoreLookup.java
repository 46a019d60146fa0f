/*
 * Gives the store for LocationProfilesViewModel from the shared owner lazy, through
 * ViewModelStoreHelper.ownerViewModelStore. It is invoked only when that ViewModel is first
 * resolved.
 */
package com.esri.fieldmaps.profile.locationprofile;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProfilesFragmentViewModelStoreLookup extends Lambda implements Function0 {

	public final Lazy owner;

	public ProfilesFragmentViewModelStoreLookup(Lazy owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
	}

}

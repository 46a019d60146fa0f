/*
 * Returns the fragment it holds, unchanged. LocationProfilesFragment passes itself here, so its
 * own instance becomes the owner of LocationProfilesViewModel.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProfilesFragmentOwnerSupplier extends Lambda implements Function0 {

	public final Fragment fragment;

	public ProfilesFragmentOwnerSupplier(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return this.fragment;
	}

}

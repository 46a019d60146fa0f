/*
 * Returns the fragment it holds, unchanged. Wrapped by OwnerStoreOwnerSupplier, this makes
 * LocationProfileDetailFragment the owner of its details ViewModel.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {

	public final Fragment fragment;

	public FragmentOwnerSupplier(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return this.fragment;
	}

}

/*
 * Deferred supplier that returns fragment.requireActivity().getDefaultViewModelCreationExtras() when invoked. It is the second supplier handed
 * to the LocationProfileViewModel lazy in LocationProfileDetailFragment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {

	public final Fragment fragment;

	public ActivityViewModelStoreGetter(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	// region from: invoke()
	@Override
	public final Object invoke() {
		return fragment.requireActivity().getDefaultViewModelCreationExtras();
	}
	// endregion from: invoke()

}

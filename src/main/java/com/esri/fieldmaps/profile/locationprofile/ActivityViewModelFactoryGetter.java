/*
 * Deferred third supplier for the LocationProfileViewModel lazy. When invoked, it returns whatever
 * ViewModelFactoryHelper.activityViewModelFactory gives for the fragment it holds.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {

	public final Fragment fragment;

	public ActivityViewModelFactoryGetter(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	// region from: invoke()
	@Override
	public final Object invoke() {
		// Nothing is looked up until the lazy asks for it, which happens on the first getValue.
		return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
	}
	// endregion from: invoke()

}

/*
 * Supplies, on demand, the ViewModel store for LocationProfileDetailFragment's
 * LocationProfileViewModel. It delegates to FragmentUtilsKt.activityViewModelStore with the
 * fragment it holds.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreLookup extends Lambda implements Function0 {

	public final Fragment fragment;

	public ActivityViewModelStoreLookup(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	// region from: invoke()
	@Override
	public final Object invoke() {
		// The fragment is read only when the lazy invokes this supplier, not when the supplier is
		// built.
		return this.fragment.requireActivity().getViewModelStore();
	}
	// endregion from: invoke()

}

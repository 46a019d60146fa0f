/*
 * Returns the hosting activity's default creation extras for the activity-scoped view model;
 * requireActivity throws if the fragment has no activity.
 */
package com.esri.fieldmaps.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordAudioFragment$FragmentStoreProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	public RecordAudioFragment$FragmentStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment.requireActivity().getDefaultViewModelCreationExtras();
	}
}

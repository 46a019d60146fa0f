/*
 * Returns the hosting activity's view model store, so a view model stored there is shared across
 * the activity; requireActivity throws if the fragment is detached.
 */
package com.esri.fieldmaps.editing;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordAudioFragment$ActivityStoreProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	public RecordAudioFragment$ActivityStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment.requireActivity().getViewModelStore();
	}
}

/*
 * Returns the fragment it holds, which starts the lazy owner chain for the record view model and
 * so makes the fragment the store owner.
 */
package com.esri.fieldmaps.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordAudioFragment$FragmentProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	public RecordAudioFragment$FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment;
	}
}

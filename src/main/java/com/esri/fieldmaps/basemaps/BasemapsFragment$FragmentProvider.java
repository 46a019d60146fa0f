/*
 * Returns the fragment it was built with, unchanged, so the owner chain for the basemap view model
 * starts at that fragment.
 */
package com.esri.fieldmaps.basemaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BasemapsFragment$FragmentProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	public BasemapsFragment$FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment;
	}
}

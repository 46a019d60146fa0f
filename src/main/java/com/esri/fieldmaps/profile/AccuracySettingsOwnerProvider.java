/*
 * Zero-argument function that returns the fragment it was built with. It is the root of the
 * accuracy settings owner chain.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final
class AccuracySettingsOwnerProvider extends Lambda implements Function0 {

	public final Fragment fragment;

	public AccuracySettingsOwnerProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return this.fragment;
	}
}

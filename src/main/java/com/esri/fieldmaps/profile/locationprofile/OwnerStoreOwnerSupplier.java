/*
 * Adapts FragmentOwnerSupplier so that it yields a ViewModelStoreOwner. Its result feeds a
 * NONE-mode lazy that both the store supplier and the extras supplier read.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreOwnerSupplier extends Lambda implements Function0 {

	public final Function0 ownerSupplier;

	public OwnerStoreOwnerSupplier(FragmentOwnerSupplier ownerSupplier) {
		super(0);
		this.ownerSupplier = ownerSupplier;
	}

	// region from: invoke()
	@Override
	public final Object invoke() {
		// The cast holds because the wrapped supplier returns a Fragment, and a Fragment
		// implements ViewModelStoreOwner.
		return (ViewModelStoreOwner) ownerSupplier.invoke();
	}
	// endregion from: invoke()

}

/*
 * Produces the ViewModel store for the details ViewModel from the shared owner lazy, through
 * ViewModelStoreHelper.ownerViewModelStore.
 */
package com.esri.fieldmaps.profile.locationprofile;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreLookup extends Lambda implements Function0 {

	public final Lazy owner;

	public OwnerViewModelStoreLookup(Lazy owner) {
		super(0);
		this.owner = owner;
	}

	// region from: invoke()
	@Override
	public final Object invoke() {
		// The extras supplier shares this lazy, so both suppliers resolve the same owner instance.
		return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
	}
	// endregion from: invoke()

}

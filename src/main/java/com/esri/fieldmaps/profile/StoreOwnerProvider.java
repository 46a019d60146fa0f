/*
 * Turns any zero-argument owner function into a ViewModelStoreOwner for the owner Lazy. The cast
 * throws ClassCastException if the function returns something that is not a store owner.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final
class StoreOwnerProvider extends Lambda implements Function0 {

	public final Function0 owner;

	public StoreOwnerProvider(Function0 fragmentOwnerProvider) {
		super(0);
		this.owner = fragmentOwnerProvider;
	}

	@Override
	public final Object invoke() {
		return (ViewModelStoreOwner) this.owner.invoke();
	}
}

/*
 * Adapts the fragment-returning function into a ViewModelStoreOwner for the owner Lazy. The cast
 * throws ClassCastException if the wrapped function returns anything else.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final
class AccuracySettingsStoreOwnerProvider extends Lambda implements Function0 {

	public final Function0 owner;

	public AccuracySettingsStoreOwnerProvider(AccuracySettingsOwnerProvider ownerProvider) {
		super(0);
		this.owner = ownerProvider;
	}

	@Override
	public final Object invoke() {
		return (ViewModelStoreOwner) this.owner.invoke();
	}
}

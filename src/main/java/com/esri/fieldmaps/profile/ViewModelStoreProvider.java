/*
 * Returns the ViewModelStore of the owner held in the shared Lazy. The lookup is delegated to
 * ViewModelStoreHelper, passing the label owner.viewModelStore.
 */
package com.esri.fieldmaps.profile;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final
class ViewModelStoreProvider extends Lambda implements Function0 {

	public final Lazy owner;

	public ViewModelStoreProvider(Lazy lazy) {
		super(0);
		this.owner = lazy;
	}

	@Override
	public final Object invoke() {
		return ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
	}
}

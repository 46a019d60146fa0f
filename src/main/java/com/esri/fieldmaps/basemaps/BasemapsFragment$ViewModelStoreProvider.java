/*
 * Gets the view model store for the basemap view model by passing the shared lazy owner and a
 * label to a helper, so the owner is resolved only when the store is first needed.
 */
package com.esri.fieldmaps.basemaps;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BasemapsFragment$ViewModelStoreProvider extends Lambda implements Function0 {
	public final Lazy ownerLazy;

	public BasemapsFragment$ViewModelStoreProvider(Lazy ownerLazy) {
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object invoke() {
		Lazy owner = ownerLazy;
		return ViewModelStoreHelper.viewModelStoreOf(owner, "owner.viewModelStore");
	}
}

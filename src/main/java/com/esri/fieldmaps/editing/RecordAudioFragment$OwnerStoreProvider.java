/*
 * Gets the record view model's store by passing the shared lazy owner and a label to a helper, so
 * the owner is resolved only on first use.
 */
package com.esri.fieldmaps.editing;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordAudioFragment$OwnerStoreProvider extends Lambda implements Function0 {
	public final Lazy ownerLazy;

	public RecordAudioFragment$OwnerStoreProvider(Lazy ownerLazy) {
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object invoke() {
		Lazy owner = ownerLazy;
		return ViewModelStoreHelper.viewModelStoreOf(owner, "owner.viewModelStore");
	}
}

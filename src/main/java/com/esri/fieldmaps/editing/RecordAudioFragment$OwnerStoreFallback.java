/*
 * Supplies the record view model's creation extras. It returns the lazy owner's default extras, or
 * the empty extras when the owner has no defaults or returns null.
 */
package com.esri.fieldmaps.editing;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordAudioFragment$OwnerStoreFallback extends Lambda implements Function0 {
	public final Lazy ownerLazy;

	public RecordAudioFragment$OwnerStoreFallback(Lazy ownerLazy) {
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object invoke() {
		ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
		CreationExtras invoke = null;
		HasDefaultViewModelProviderFactory extras = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
		if (extras != null) {
			invoke = extras.getDefaultViewModelCreationExtras();
		}
		// Putting the empty extras in place of null means the view model lazy never receives null
		// extras.
		return invoke == null ? CreationExtras.Empty.INSTANCE : invoke;
	}
}

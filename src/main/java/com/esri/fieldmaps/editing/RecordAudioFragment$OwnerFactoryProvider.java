/*
 * Picks the factory for the record view model. It uses the lazy owner's default factory when the
 * owner provides one, and otherwise the fragment's own default factory.
 */
package com.esri.fieldmaps.editing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordAudioFragment$OwnerFactoryProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	public final Lazy ownerLazy;

	public RecordAudioFragment$OwnerFactoryProvider(Fragment fragment, Lazy ownerLazy) {
		super(0);
		this.fragment = fragment;
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object invoke() {
		ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
		var defaultFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
		ViewModelProvider.Factory factory;
		// The assignment inside the condition runs only when the owner offers defaults; if that
		// factory is null, the fragment's factory is used as well.
		if (defaultFactory == null || (factory = defaultFactory.getDefaultViewModelProviderFactory()) == null) {
			factory = fragment.getDefaultViewModelProviderFactory();
		}
		return factory;
	}
}

/*
 * Supplies the ViewModelProvider.Factory for the accuracy settings view model. It reads the owner
 * from the shared Lazy and uses that owner's default factory when the owner offers one. Otherwise
 * it uses the fragment's own default factory. The final not-null check throws if neither path
 * yields a factory.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final
class AccuracySettingsFactoryProvider extends Lambda implements Function0 {

	public final Fragment fragment;
	public final Lazy lazy;

	public AccuracySettingsFactoryProvider(Fragment fragment, Lazy lazy) {
		super(0);
		this.fragment = fragment;
		this.lazy = lazy;
	}

	@Override
	public final Object invoke() {
		ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
		boolean hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? true : false;
		HasDefaultViewModelProviderFactory factoryOwner = null;
		if (hasDefaultViewModelProviderFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
		}
		HasDefaultViewModelProviderFactory defaultViewModelProviderFactory = factoryOwner;
		ViewModelProvider.Factory factory = defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
		// Reached when the owner is not a HasDefaultViewModelProviderFactory or returns a null
		// factory. In AccuracySettingsFragment the owner is that same fragment, so both paths lead
		// to the fragment's factory.
		if (factory == null) {
			factory = this.fragment.getDefaultViewModelProviderFactory();
		}
		Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
		return factory;
	}
}

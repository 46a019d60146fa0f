/*
 * Picks the view model factory for TracksUploadFragment. It uses the lazily resolved owner's
 * default factory when the owner offers one, and falls back to the fragment's own default factory.
 * It shares its owner lazy with the store and extras producers, so all three resolve the same
 * owner.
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


class DefaultFactoryProvider extends Lambda implements Function0 {

  private final Fragment fragment;

  private final Lazy owner;

  DefaultFactoryProvider(final Fragment fragment, final Lazy owner) {
    super(0);
    this.fragment = fragment;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    // The caller builds the shared lazy with LazyThreadSafetyMode.NONE, so this read must happen
    // on the same thread as the other producers' reads.
    final ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
    final HasDefaultViewModelProviderFactory ownerWithDefaultViewModelProviderFactory =
        storeOwner instanceof HasDefaultViewModelProviderFactory
            ? (HasDefaultViewModelProviderFactory) storeOwner : null;
    ViewModelProvider.Factory defaultFactory = ownerWithDefaultViewModelProviderFactory != null
        ? ownerWithDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
    // This branch is reached when the owner is not a HasDefaultViewModelProviderFactory, or when
    // its factory is null.
    if (defaultFactory == null) {
      defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
    }
    // This throws if the fragment's factory is also null, so the method never returns null.
    Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
    return defaultFactory;
  }
}

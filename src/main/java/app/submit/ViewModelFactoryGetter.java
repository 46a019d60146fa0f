/*
 * Supplies the view model factory: the resolved store owner's default factory when it offers one,
 * otherwise the fragment's own default factory.
 */
package app.submit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import app.util.ChannelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {

  public final Fragment fragment;
  public final Lazy<ViewModelStoreOwner> owner;

  public ViewModelFactoryGetter(Fragment fragment, Lazy<ViewModelStoreOwner> owner) {
    super(0);
    this.fragment = fragment;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    ViewModelStoreOwner vmsOwner = ChannelKt.findOwner(this.owner);
    HasDefaultViewModelProviderFactory owner = vmsOwner instanceof HasDefaultViewModelProviderFactory
        ? (HasDefaultViewModelProviderFactory) vmsOwner : null;
    ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
    // Reached when the owner has no defaults or returns a null factory.
    if (factory == null) {
      factory = this.fragment.getDefaultViewModelProviderFactory();
    }
    // Throws if even the fragment's factory is null, so invoke never returns null.
    Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
    return factory;
  }
}

/*
 * Supplies the creation extras for a lazily created view model. It resolves the store owner
 * through ChannelKt.findOwner and, when that owner provides defaults, returns its default extras.
 */
package app.submit;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.util.ChannelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasGetter extends Lambda implements Function0 {

  public final Lazy<ViewModelStoreOwner> owner;

  public DefaultExtrasGetter(Lazy<ViewModelStoreOwner> owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    ViewModelStoreOwner vmsOwner = ChannelKt.findOwner(this.owner);
    HasDefaultViewModelProviderFactory owner = vmsOwner instanceof HasDefaultViewModelProviderFactory
        ? (HasDefaultViewModelProviderFactory) vmsOwner : null;
    CreationExtras extras = owner != null ? owner.getDefaultViewModelCreationExtras() : null;
    // Owners without defaults, or a null extras result, fall back to CreationExtras.Empty.
    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
  }
}

/*
 * Supplies creation extras for a view model from a lazily resolved store owner. It returns the
 * owner's default extras when the owner implements HasDefaultViewModelProviderFactory and returns
 * some; otherwise it returns the empty extras. TcpIpGpsDeviceDetailsFragment passes it the same
 * owner lazy that its store producer gets, so both work against one owner.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


class DefaultExtrasProvider extends Lambda implements Function0 {

  private final Lazy owner;

  DefaultExtrasProvider(Lazy owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    // Reading the lazy resolves the owner on first use. The cast throws ClassCastException if the
    // value is not a ViewModelStoreOwner.
    final ViewModelStoreOwner ownerProducer = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
    final HasDefaultViewModelProviderFactory ownerWithDefaultViewModelCreationExtras =
        ownerProducer instanceof HasDefaultViewModelProviderFactory
            ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
    final CreationExtras defaultExtras = ownerWithDefaultViewModelCreationExtras != null
        ? ownerWithDefaultViewModelCreationExtras.getDefaultViewModelCreationExtras() : null;
    // Falling back to CreationExtras.Empty means the result is never null.
    return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
  }
}

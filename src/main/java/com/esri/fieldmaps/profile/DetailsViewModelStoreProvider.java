/*
 * Store producer for TcpIpGpsDeviceDetailViewModel. It passes the shared owner lazy and a label
 * string to ViewModelStoreHelper.viewModelStoreOf and returns the result unchanged.
 */
package com.esri.fieldmaps.profile;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

class DetailsViewModelStoreProvider extends Lambda implements Function0 {

  private final Lazy owner;

  DetailsViewModelStoreProvider(Lazy owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
  }
}

package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

class StoreOwnerProvider extends Lambda implements Function0 {

  private final Function0 holder;

  StoreOwnerProvider(FragmentHolder holder) {
    super(0);
    this.holder = holder;
  }

  @Override
  public Object invoke() {
    // Casts whatever the holder returns; a result that is not a ViewModelStoreOwner throws
    // ClassCastException.
    return (ViewModelStoreOwner) this.holder.invoke();
  }
}

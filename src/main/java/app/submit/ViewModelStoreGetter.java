package app.submit;

import androidx.lifecycle.ViewModelStoreOwner;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;

import app.functions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements ActionSupplier {

  public final Lazy<ViewModelStoreOwner> owner;

  public ViewModelStoreGetter(Lazy<ViewModelStoreOwner> owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    // The owner is resolved only here, so the store is first read when the view model is first
    // requested.
    return ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
  }
}

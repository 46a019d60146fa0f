/*
 * Supplies the view model store for the lazy view model, read from the resolved owner through
 * ViewModelStoreHelper.
 */
package app.submit;

import androidx.lifecycle.ViewModelStoreOwner;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {

  public final Lazy<ViewModelStoreOwner> owner;

  public ViewModelStoreGetter(Lazy<ViewModelStoreOwner> owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
  }
}

/*
 * A function that defers to the wrapped owner provider, so the lazy that invokes it yields
 * whatever that provider returns as store owner.
 */
package app.submit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {

  public final Function0 ownerProvider;

  public StoreOwnerProvider(OwnerProvider ownerProvider) {
    super(0);
    this.ownerProvider = ownerProvider;
  }

  @Override
  public Object invoke() {
    return ownerProvider.invoke();
  }
}

package app.submit;

import app.functions.ActionSupplier;

import kotlin.jvm.internal.Lambda;

/**
 * Forwards each call to the owner provider, which returns the same fragment.
 */
public final class StoreOwnerProvider extends Lambda implements ActionSupplier {

  public final ActionSupplier ownerProvider;

  public StoreOwnerProvider(OwnerProvider ownerProvider) {
    super(0);
    this.ownerProvider = ownerProvider;
  }

  @Override
  public Object invoke() {
    return ownerProvider.invoke();
  }
}

/*
 * Turns the fragment supplier's result into a ViewModelStoreOwner; the cast holds because Fragment
 * implements that interface, and would throw ClassCastException otherwise.
 */
package com.esri.fieldmaps.melriria.details;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloorDetailsFragment$StoreOwnerSupplier extends Lambda implements Function0 {
   public final Function0 supplier;

   public FloorDetailsFragment$StoreOwnerSupplier(FloorDetailsFragment$FragmentSupplier supplier) {
      super(0);
      this.supplier = supplier;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner)this.supplier.invoke();
   }
}

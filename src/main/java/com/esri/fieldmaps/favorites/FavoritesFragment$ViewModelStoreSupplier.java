/*
 * Supplies FavoritesFragment's view model store by passing the shared owner Lazy and a fixed
 * string to ViewModelStoreHelper; it shares that Lazy with the extras supplier, so both work from
 * one owner.
 */
package com.esri.fieldmaps.favorites;

import app.browse.ViewModelStoreHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesFragment$ViewModelStoreSupplier extends Lambda implements Function0 {
   public final Lazy ownerLazy;

   public FavoritesFragment$ViewModelStoreSupplier(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object invoke() {
      return ViewModelStoreHelper.viewModelStoreOf(this.ownerLazy, "owner.viewModelStore");
   }
}

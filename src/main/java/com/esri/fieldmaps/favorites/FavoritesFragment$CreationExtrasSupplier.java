/*
 * Picks the creation extras used when FavoritesFragment's view model is built: the owner's default
 * extras when it offers them, otherwise the empty set.
 */
package com.esri.fieldmaps.favorites;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FavoritesFragment$CreationExtrasSupplier extends Lambda implements Function0 {
   public final Lazy ownerLazy;

   public FavoritesFragment$CreationExtrasSupplier(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      // Fragment implements HasDefaultViewModelProviderFactory, so for this fragment the first
      // branch applies; any other owner leaves factoryOwner null.
      if(owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      CreationExtras extras;
      // The labeled block lets non-null defaults skip the fallback; a null factoryOwner and null
      // extras both end at CreationExtras.Empty, so the result is never null.
      label20: {
         if(factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
            if(extras != null) {
               break label20;
            }
         }

         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}

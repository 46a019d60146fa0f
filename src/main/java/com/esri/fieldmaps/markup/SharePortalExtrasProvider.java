/*
 * Supplies the CreationExtras that SharePortalItemFragment uses when it builds its view model. It
 * resolves the shared lazy owner and returns that owner's default creation extras if it offers
 * default view-model factory support. Otherwise it returns the empty extras.
 */
package com.esri.fieldmaps.markup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;


public final class SharePortalExtrasProvider extends Lambda implements Function0 {
   public final Lazy ownerLazy;

   public SharePortalExtrasProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object invoke() {
      // Reading ownerLazy initializes it on first use. The same Lazy also feeds
      // SharePortalViewModelStoreProvider, so the store and the extras come from one owner.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
      CreationExtras extras = null;
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      }

      // The result is never null: an owner without factory support, or a null extras result, falls
      // back to CreationExtras.Empty.
      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
   }
}

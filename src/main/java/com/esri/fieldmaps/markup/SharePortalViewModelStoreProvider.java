/*
 * Supplies the ViewModelStore for SharePortalItemFragment's view model by passing the shared owner
 * lazy to ViewModelStoreHelper.viewModelStoreOf. SharePortalExtrasProvider reads that same lazy.
 */
package com.esri.fieldmaps.markup;

import app.browse.ViewModelStoreHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class SharePortalViewModelStoreProvider extends Lambda implements Function0 {
   public final Lazy ownerLazy;

   public SharePortalViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object invoke() {
      return ViewModelStoreHelper.viewModelStoreOf(this.ownerLazy, "owner.viewModelStore");
   }
}

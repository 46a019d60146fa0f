/*
 * Initializer for SharePortalItemFragment's owner lazy: it calls SharePortalFragmentOwner and
 * returns the fragment it yields as a ViewModelStoreOwner.
 */
package com.esri.fieldmaps.markup;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SharePortalOwnerStoreProvider extends Lambda implements Function0 {
   public final Function0 ownerLazy;

   public SharePortalOwnerStoreProvider(SharePortalFragmentOwner owner) {
      super(0);
      this.ownerLazy = owner;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner)this.ownerLazy.invoke();
   }
}

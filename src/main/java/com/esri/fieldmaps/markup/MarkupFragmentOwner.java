/*
 * Function0 that returns the fragment it was built with; MarkupOwnerStoreProvider wraps it so the
 * fragment becomes the view-model store owner.
 */
package com.esri.fieldmaps.markup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MarkupFragmentOwner extends Lambda implements Function0 {
   public final Fragment fragment;

   public MarkupFragmentOwner(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment;
   }
}

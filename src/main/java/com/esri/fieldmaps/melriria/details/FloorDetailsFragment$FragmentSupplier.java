/*
 * Returns the fragment it was given, unchanged, as the first step of the chain that picks
 * FloorDetailsFragment's view model store owner.
 */
package com.esri.fieldmaps.melriria.details;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloorDetailsFragment$FragmentSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public FloorDetailsFragment$FragmentSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment;
   }
}

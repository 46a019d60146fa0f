/*
 * Supplies the ViewModelStore of the activity hosting the fragment, through
 * FragmentUtilsKt.requireViewModelStore and a no-argument Kotlin function, fetching it again on
 * every call.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.browse.FragmentUtilsKt;

public final class MainFragmentViewModelStore2 extends Lambda implements Function0 {
   public final Fragment fragment;

   public MainFragmentViewModelStore2(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
   }
}

/*
 * Returns the default CreationExtras of the activity that hosts the fragment, through a
 * no-argument Kotlin function.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public BackStackEntryProvider(MainFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws while the fragment has no host activity, so call this only while
      // the fragment is attached.
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}

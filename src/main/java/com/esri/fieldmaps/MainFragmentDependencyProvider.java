/*
 * A no-argument function returning the hosting activity's default CreationExtras for view model
 * creation; the activity is read at invoke time, and requireActivity throws if the fragment is
 * detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentDependencyProvider extends Lambda implements Function0 {
   public final Fragment $this_injectThis;

   public MainFragmentDependencyProvider(MainFragment $this_injectThis) {
      super(0);
      this.$this_injectThis = $this_injectThis;
   }

   @Override
   public final Object invoke() {
      return $this_injectThis.requireActivity().getDefaultViewModelCreationExtras();
   }
}

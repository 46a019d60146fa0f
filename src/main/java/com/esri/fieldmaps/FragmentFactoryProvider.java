/*
 * A no-argument function returning the hosting activity's default ViewModelProvider factory;
 * requireActivity throws IllegalStateException if it runs before the fragment is attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FragmentFactoryProvider extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public FragmentFactoryProvider(Fragment $this_viewModels) {
      super(0);
      this.$this_viewModels = $this_viewModels;
   }

   @Override
   public final Object invoke() {
      return $this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
   }
}

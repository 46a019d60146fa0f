/*
 * A no-argument function that returns what requireViewModelStore yields for the stored
 * MainFragment; the lookup is deferred until invoke rather than done at construction.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DirectionsClickHandler extends Lambda implements Function0 {
   public final Fragment $this_activityViewModels;

   public DirectionsClickHandler(MainFragment $this_activityViewModels) {
      super(0);
      this.$this_activityViewModels = $this_activityViewModels;
   }

   @Override
   public final Object invoke() {
      return FragmentUtilsKt.requireViewModelStore($this_activityViewModels, "requireActivity().viewModelStore");
   }
}

package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentStoreProvider extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public StartFragmentStoreProvider(StartFragment $this_viewModels) {
      super(0);
      this.$this_viewModels = $this_viewModels;
   }

   @Override
   public final Object invoke() {
      // Supplies the view-model store for the held StartFragment, evaluated again on each invoke()
      // call.
      return FragmentUtilsKt.requireViewModelStore($this_viewModels, "requireActivity().viewModelStore");
   }
}

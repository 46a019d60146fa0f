package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodel.ViewModelFactoryHelper;

/**
 * Supplies the view-model factory for a StartFragment. The field is typed Fragment, but the
 * constructor accepts only StartFragment.
 */
public final class StartFragmentFactoryProvider extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public StartFragmentFactoryProvider(StartFragment $this_viewModels) {
      super(0);
      this.$this_viewModels = $this_viewModels;
   }

   @Override
   public final Object invoke() {
      return ViewModelFactoryHelper.defaultFactory($this_viewModels, "requireActivity().defaultViewModelProviderFactory");
   }
}

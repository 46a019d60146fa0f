package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public StartFragmentStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

   public StartFragmentStoreProvider(StartFragment $this_viewModels) {
      super(0);
      this.fragment = $this_viewModels;
   }

    @Override
    public final Object invoke() {
        // Goes through requireViewModelStore on each invoke, so the store is looked up only when
        // needed. Supplies the view-model store for the held StartFragment, evaluated again on
        // each invoke() call.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}

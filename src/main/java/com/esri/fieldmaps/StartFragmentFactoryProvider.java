/*
 * Lazily supplies the default ViewModelProvider.Factory of the activity hosting the held fragment,
 * looking it up again on each invoke.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    /**
     * Two constructors accept either a MainFragment or a StartFragment. Both store it as a plain
     * Fragment, so invoke behaves the same for either.
     */
    public StartFragmentFactoryProvider(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

   public StartFragmentFactoryProvider(StartFragment $this_viewModels) {
      super(0);
      this.fragment = $this_viewModels;
   }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

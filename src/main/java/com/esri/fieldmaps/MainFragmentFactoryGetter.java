/*
 * Returns, on each invoke, the factory that ViewModelFactoryHelper.defaultFactory gives for the
 * held MainFragment, so the lookup waits until invoke is called.
 */
package com.esri.fieldmaps;

public final class MainFragmentFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public MainFragmentFactoryGetter(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return app.viewmodel.ViewModelFactoryHelper.defaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

/*
 * Returns the factory that ViewModelFactoryHelper.defaultFactory gives for the held StartFragment,
 * computed again on each invoke rather than fixed at construction.
 */
package com.esri.fieldmaps;

public final class NestedViewModelFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public NestedViewModelFactoryGetter(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return app.viewmodel.ViewModelFactoryHelper.defaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

/*
 * Supplies, each time it is invoked, the factory that ViewModelFactoryHelper.defaultFactory
 * returns for the fragment given at construction, so the lookup waits until invoke is called.
 */
package com.esri.fieldmaps;

public final class ActivityViewModelFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelFactoryGetter(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return app.viewmodel.ViewModelFactoryHelper.defaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

/*
 * Returns the default view-model creation extras of the activity hosting the held MainFragment;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package com.esri.fieldmaps;

public final class MainFragmentViewModelStoreGetter
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public MainFragmentViewModelStoreGetter(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

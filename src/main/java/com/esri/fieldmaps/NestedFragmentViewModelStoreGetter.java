/*
 * Returns the default creation extras of the activity hosting the held StartFragment;
 * requireActivity throws IllegalStateException while the fragment is detached.
 */
package com.esri.fieldmaps;

public final class NestedFragmentViewModelStoreGetter
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public NestedFragmentViewModelStoreGetter(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

package com.esri.fieldmaps;

/**
 * Returns what requireActivity().getDefaultViewModelCreationExtras() gives for the held fragment. The lookup runs again on each call.
 */
public final class FragmentViewModelStoreGetter
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewModelStoreGetter(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

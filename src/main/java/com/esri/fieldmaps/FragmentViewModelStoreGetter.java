package com.esri.fieldmaps;

/**
 * Returns what a0().j() gives for the held fragment. The lookup runs again on each call.
 */
public final class FragmentViewModelStoreGetter
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.p_2 fragment;

    public FragmentViewModelStoreGetter(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return this.fragment.a0().j();
    }
}

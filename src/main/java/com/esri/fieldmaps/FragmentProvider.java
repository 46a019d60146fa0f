package com.esri.fieldmaps;

/**
 * Returns the held fragment itself, unchanged, on every call.
 */
public final class FragmentProvider
        extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public FragmentProvider(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // yd.a_2
    public final Object s() {
        return this.fragment;
    }
}

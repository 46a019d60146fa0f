/*
 * Returns the fragment it was built with each time it is invoked, so code expecting a
 * zero-argument function can obtain that fragment lazily.
 */
package com.esri.fieldmaps;

public final class FragmentProvider
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return this.fragment;
    }
}

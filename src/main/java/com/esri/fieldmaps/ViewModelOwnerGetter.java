package com.esri.fieldmaps;

/**
 * Casts the fragment from FragmentProvider to e1_2. A fragment of another type makes the cast
 * throw ClassCastException.
 */
public final class ViewModelOwnerGetter extends zd.k_2 implements yd.a_2 {
    public final yd.a_2 fragmentProvider;

    public ViewModelOwnerGetter(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override // yd.a_2
    public final Object s() {
        return (androidx.lifecycle.e1_2) this.fragmentProvider.s();
    }
}

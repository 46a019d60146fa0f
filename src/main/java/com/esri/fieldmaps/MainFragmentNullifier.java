package com.esri.fieldmaps;

/**
 * Clears activeDialog on the fragment and touches nothing else.
 */
public final class MainFragmentNullifier extends zd.k_2 implements yd.a_2 {
    public final MainFragment fragment;

    public MainFragmentNullifier(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // yd.a_2
    public final Object s() {
        MainFragment.Companion companion = MainFragment.Companion;
        this.fragment.activeDialog = null;

        return od.q_2.a;
    }
}

package com.esri.fieldmaps;

/**
 * Same effect as MainFragmentNullifier: it only clears activeDialog.
 */
public final class MainFragmentNullifierAlt extends zd.k_2 implements yd.a_2 {
    public final MainFragment fragment;

    public MainFragmentNullifierAlt(MainFragment mainFragment) {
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

package com.esri.fieldmaps;

/**
 * Calling s() runs StartFragment.refresh on the held fragment and returns the unit value.
 */
public final class StartFragmentRefresher extends zd.k_2 implements yd.a_2 {
    public final StartFragment fragment;

    public StartFragmentRefresher(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override // yd.a_2
    public final Object s() {
        StartFragment.refresh(this.fragment);

        return od.q_2.a;
    }
}

/*
 * Sets the held MainFragment's activeDialog to null when invoked, the same effect as
 * MainFragmentNullifier, so either callback can be passed where that reference must be dropped.
 */
package com.esri.fieldmaps;

public final class MainFragmentNullifierAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;

    public MainFragmentNullifierAlt(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        MainFragment.Companion companion = MainFragment.Companion;
        this.fragment.activeDialog = null;

        return kotlin.Unit.INSTANCE;
    }
}

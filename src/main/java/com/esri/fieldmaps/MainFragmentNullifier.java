/*
 * Sets the held MainFragment's activeDialog field to null when invoked and returns Unit; repeated
 * calls have no further effect.
 */
package com.esri.fieldmaps;

public final class MainFragmentNullifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;

    public MainFragmentNullifier(MainFragment mainFragment) {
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

/*
 * One-argument function that only null-checks its Unit argument, then refreshes the held main
 * fragment and returns Unit, so it fits callbacks that expect a Function1.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentRefreshAction extends Lambda implements Function1 {
    public final MainFragment fragment;

    public MainFragmentRefreshAction(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override // yd.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        MainFragment.Companion companion = MainFragment.Companion;
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}

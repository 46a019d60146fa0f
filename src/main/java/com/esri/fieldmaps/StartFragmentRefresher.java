/*
 * Calls the static StartFragment.refresh on the held fragment each time it is invoked and returns
 * Unit, so the refresh can be passed as a zero-argument function.
 */
package com.esri.fieldmaps;

public final class StartFragmentRefresher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final StartFragment fragment;

    public StartFragmentRefresher(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        StartFragment.refresh(this.fragment);

        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Zero-argument action that, when invoked, runs StartFragment.handleDestroy on the held start
 * fragment and returns Unit; it keeps a reference to that fragment.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentDestroyAction extends Lambda implements Function0 {
    public final StartFragment fragment;

    public StartFragmentDestroyAction(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override // yd.Function0
    public final Object invoke() {
        StartFragment.handleDestroy(this.fragment);
        return Unit.INSTANCE;
    }
}

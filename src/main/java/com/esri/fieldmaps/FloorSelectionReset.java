package com.esri.fieldmaps;

import app.floors.MelriRiaViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

/**
 * Bound to one MelriRiaViewModel; each invoke sets its autoSelectFloor to false and keeps no
 * other state.
 */
public final class FloorSelectionReset extends FunctionReference implements Function0 {
    public FloorSelectionReset(MelriRiaViewModel melriRiaViewModel) {
        super(0, melriRiaViewModel, MelriRiaViewModel.class, "onUserSelectedFloor", "onUserSelectedFloor()V", 0);
    }

    @Override
    public final Object invoke() {
        onUserSelectedFloor();
        return Unit.INSTANCE;
    }

    public final void onUserSelectedFloor() {
        ((MelriRiaViewModel) this.receiver).autoSelectFloor = false;
    }
}

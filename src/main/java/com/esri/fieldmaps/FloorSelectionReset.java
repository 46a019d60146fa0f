package com.esri.fieldmaps;

import app.floors.MelriRiaViewModel;
import core.Unit2;
import functions.ActionSupplier;
import kotlin.jvm.internal.FunctionReference;

/**
 * Bound to one MelriRiaViewModel; each invoke sets its autoSelectFloor to false and keeps no
 * other state.
 */
public final class FloorSelectionReset extends FunctionReference implements ActionSupplier {
    public FloorSelectionReset(MelriRiaViewModel melriRiaViewModel) {
        super(0, melriRiaViewModel, MelriRiaViewModel.class, "onUserSelectedFloor", "onUserSelectedFloor()V", 0);
    }

    @Override
    public final Object invoke() {
        onUserSelectedFloor();
        return Unit2.INSTANCE;
    }

    public final void onUserSelectedFloor() {
        ((MelriRiaViewModel) this.receiver).autoSelectFloor = false;
    }
}

/*
 * Callback bound to a StartViewModel that ignores its single argument and calls showStartScreen
 * every time it is invoked, always returning Unit.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainScreenDismissHandler extends Lambda implements Function1 {
    public final StartViewModel controller;

    public MainScreenDismissHandler(StartViewModel startViewModel) {
        super(1);
        this.controller = startViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.controller.showStartScreen();
        return Unit.INSTANCE;
    }
}

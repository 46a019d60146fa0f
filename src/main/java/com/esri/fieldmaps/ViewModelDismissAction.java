/*
 * Takes the clicked dialog button type and rejects null. Whichever button was pressed, it shows
 * the start screen on the held start view model and returns Unit.
 */
package com.esri.fieldmaps;

import app.dialog.ButtonType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelDismissAction extends Lambda implements Function1 {
    public final StartViewModel viewModel;

    public ViewModelDismissAction(StartViewModel startViewModel) {
        super(1);
        this.viewModel = startViewModel;
    }

    @Override // yd.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ButtonType) obj, "it");
        this.viewModel.showStartScreen();
        return Unit.INSTANCE;
    }
}

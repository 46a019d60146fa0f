package com.esri.fieldmaps;

import app.dialog.ButtonType;
import od.Unit;
import yd.Function1;
import zd.Intrinsics;
import zd.Lambda;

public final class ViewModelDismissAction extends Lambda implements Function1 {
    public final StartViewModel viewModel;

    public ViewModelDismissAction(StartViewModel startViewModel) {
        super(1);
        this.viewModel = startViewModel;
    }

    @Override // yd.Function1
    public final Object j(Object obj) {
        // The ButtonType is cast but never inspected. Any button shows the start screen.
        Intrinsics.e((ButtonType) obj, "it");
        this.viewModel.showStartScreen();
        return Unit.a;
    }
}

/*
 * Zero-argument action that sets the view model's isOverlayVisible value to true and returns Unit;
 * calling it again writes true once more.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetBooleanAction extends Lambda implements Function0 {
    public final MainViewModel viewModel;

    public ResetBooleanAction(MainViewModel mainViewModel) {
        super(0);
        this.viewModel = mainViewModel;
    }

    @Override // yd.Function0
    public final Object invoke() {
        this.viewModel.isOverlayVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

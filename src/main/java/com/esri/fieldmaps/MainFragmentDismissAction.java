/*
 * Callback bound to one MainViewModel that makes the map overlay visible again by setting
 * isOverlayVisible to true. FeatureSelectionAction hands it to the action sheet as its dismiss
 * action.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentDismissAction extends Lambda implements Function0 {
    public final MainViewModel viewModel;

    public MainFragmentDismissAction(MainViewModel mainViewModel) {
        super(0);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        showOverlay();
        return Unit.INSTANCE;
    }

    public final void showOverlay() {
        this.viewModel.isOverlayVisible.setValue(Boolean.valueOf(true));
    }
}

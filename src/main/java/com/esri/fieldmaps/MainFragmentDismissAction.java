package com.esri.fieldmaps;

import core.Unit2;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentDismissAction extends Lambda implements ActionSupplier {
    public final MainViewModel viewModel;

    public MainFragmentDismissAction(MainViewModel mainViewModel) {
        super(0);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        showOverlay();
        return Unit2.INSTANCE;
    }

    /**
     * Shows the overlay again; FeatureSelectionAction hid it and passes this action along with the
     * sheet it posts.
     */
    public final void showOverlay() {
        this.viewModel.isOverlayVisible.k(Boolean.valueOf(true));
    }
}

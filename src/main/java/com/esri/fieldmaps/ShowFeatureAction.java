/*
 * Deferred copy action. It captures a view model, copy type, feature, source panel and popup
 * history when constructed. When invoked with no arguments, it passes all of them to
 * MainViewModel.copyFeature and returns Unit.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.data.ArcGISFeature;

import kotlin.Unit;
import popupui.PopupHistory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowFeatureAction extends Lambda implements Function0 {
    public final CopyType copyType;
    public final ArcGISFeature feature;
    public final PopupHistory listener;
    public final CopySource panel;
    public final MainViewModel viewModel;

    public ShowFeatureAction(MainViewModel viewModel, CopyType copyType, ArcGISFeature feature, CopySource panel, PopupHistory popupHistory) {
        super(0);
        this.viewModel = viewModel;
        this.copyType = copyType;
        this.feature = feature;
        this.panel = panel;
        this.listener = popupHistory;
    }

    @Override // yd.Function0
    public final Object invoke() {
        CopyType copyType = this.copyType;
        ArcGISFeature arcGISFeature = this.feature;
        // Nothing is null-checked here, so whatever was captured, including a null feature,
        // reaches copyFeature unchanged.
        MainViewModel.copyFeature(this.viewModel, copyType, arcGISFeature, this.panel, this.listener);
        return Unit.INSTANCE;
    }
}

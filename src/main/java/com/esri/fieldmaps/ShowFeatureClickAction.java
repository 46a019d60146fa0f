/*
 * One-argument copy action that captures a view model, copy type, feature, source panel and popup
 * history, then hands them to MainViewModel.copyFeature when invoked.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.data.ArcGISFeature;

import kotlin.Unit;
import popupui.PopupHistory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowFeatureClickAction extends Lambda implements Function1 {
    public final CopyType copyType;
    public final ArcGISFeature feature;
    public final PopupHistory listener;
    public final CopySource panel;
    public final MainViewModel viewModel;

    public ShowFeatureClickAction(MainViewModel viewModel, CopyType copyType, ArcGISFeature feature, CopySource panel, PopupHistory popupHistory) {
        super(1);
        this.viewModel = viewModel;
        this.copyType = copyType;
        this.feature = feature;
        this.panel = panel;
        this.listener = popupHistory;
    }

    @Override // yd.Function1
    public final Object invoke(Object obj) {
        CopyType copyType = this.copyType;
        ArcGISFeature arcGISFeature = this.feature;
        MainViewModel.copyFeature(this.viewModel, copyType, arcGISFeature, this.panel, this.listener);
        return Unit.INSTANCE;
    }
}

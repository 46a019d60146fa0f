/*
 * Stores the state of a suspended MainViewModel.createFeature call between suspension points. The
 * public fields hold the feature, popup history, related-origin info and view-model references
 * that the function reads back after resuming. invokeSuspend re-enters createFeature with this
 * object.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.data.Feature;
import app.editing.RelatedOriginFeatureInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import popupui.PopupHistory;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel", f = "MainViewModel.kt", l = {1749}, m = "createFeature")
public final class CreateFeatureContinuation extends ContinuationImpl {
    public Feature feature;
    public int label;
    public final MainViewModel owner;
    public RelatedOriginFeatureInfo layerState;
    public Object result;
    public PopupHistory popupState;
    public MainViewModel viewModel;
    public MainViewModel targetViewModel;

    public CreateFeatureContinuation(MainViewModel mainViewModel, Continuation<? super CreateFeatureContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this object as resuming, so createFeature keeps it and
        // continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.createFeature(this.owner, null, null, null, this);
    }
}

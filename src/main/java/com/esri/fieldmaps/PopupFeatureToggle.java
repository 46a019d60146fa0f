/*
 * Click callback that tries to start editing a popup's feature. It hides the overlay, then passes
 * the feature and the previous popup from history to startFeatureEdit. It shows the overlay again
 * only when startFeatureEdit returns false.
 */
package com.esri.fieldmaps;

import android.view.View;

import com.esri.arcgisruntime.data.ArcGISFeature;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import popupui.PopupHistory;

public final class PopupFeatureToggle extends Lambda implements Function1 {
   public final MainViewModel viewModel;
   public final ArcGISFeature feature;
   public final PopupHistory popupHistory;

   public PopupFeatureToggle(ArcGISFeature feature, MainViewModel viewModel, PopupHistory popupHistory) {
      super(1);
      this.viewModel = viewModel;
      this.feature = feature;
      this.popupHistory = popupHistory;
   }

   @Override
   public final Object invoke(Object o) {
      View it = (View)o;
      // Hide the overlay while editing starts; show it again if editing could not start
      this.viewModel.isOverlayVisible.setValue(false);
      PopupHistory previousPopup = this.popupHistory.previousPopup;
      // The overlay is hidden before this call, so anything that reacts while editing starts
      // already sees it hidden.
      if (!this.viewModel.startFeatureEdit(this.feature, previousPopup)) {
         this.viewModel.isOverlayVisible.setValue(true);
      }

      return Unit.INSTANCE;
   }
}

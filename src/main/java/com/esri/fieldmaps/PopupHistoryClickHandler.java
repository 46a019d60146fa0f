/*
 * Click callback for a popup's collect-here action. It records the analytics event, then asks the
 * main view model to act on the popup's GeoElement, with the selection cleared and the previous
 * popup from history.
 */
package com.esri.fieldmaps;

import android.view.View;

import com.esri.arcgisruntime.mapping.GeoElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.maptools.AnalyticsEvent;
import popupui.PopupHistory;

public final class PopupHistoryClickHandler extends Lambda implements Function1 {
   public final MainViewModel viewModel;
   public final PopupHistory popupHistory;

   public PopupHistoryClickHandler(MainViewModel viewModel, PopupHistory popupHistory) {
      super(1);
      this.viewModel = viewModel;
      this.popupHistory = popupHistory;
   }

   @Override
   public final Object invoke(Object o) {
      View it = (View)o;
      // Tracked before the action, so the event is logged even if a later step throws.
      AnalyticsEvent.CollectHere.track();
      PopupHistory popupHistory = this.popupHistory;
      GeoElement geoElement = popupHistory.popup.getGeoElement();
      // Throws if the popup has no GeoElement, after the analytics event has already been
      // recorded.
      Intrinsics.checkNotNullExpressionValue(geoElement, "popupHistory.popup.geoElement");
      SelectionState.Cleared cleared = SelectionState.Cleared.INSTANCE;
      PopupHistory previousPopup = popupHistory.previousPopup;
      this.viewModel.performGeoElementAction(geoElement, cleared, previousPopup);
      return Unit.INSTANCE;
   }
}

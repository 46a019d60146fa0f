/*
 * Deferred action that shows the main fragment's tracking-required dialog for the TrackingState2
 * captured at construction. Nothing happens until invoke is called, and each call shows the dialog
 * again.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.map.TrackingState2;

public final class ExecuteMainFragmentAction extends Lambda implements Function0 {
   public final MainFragment fragment;
   public final TrackingState2 action;

   public ExecuteMainFragmentAction(MainFragment fragment, TrackingState2 action) {
      super(0);
      this.fragment = fragment;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      MainFragment.showTrackingRequiredDialog(this.fragment, this.action);
      return Unit.INSTANCE;
   }
}

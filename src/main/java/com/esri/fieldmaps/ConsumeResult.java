/*
 * Callback that passes each DurationEvent it receives to updateTrackingDuration on the main
 * fragment's view model, fetching the view model from the fragment on every call.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.tracking2.DurationEvent;

public final class ConsumeResult extends Lambda implements Function1 {
   public final MainFragment fragment;

   public ConsumeResult(MainFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      DurationEvent result = (DurationEvent)o;
      // A null result throws here, before the view model is touched.
      Intrinsics.checkNotNullParameter(result, "result");
      this.fragment.getViewModel().updateTrackingDuration(result);
      return Unit.INSTANCE;
   }
}

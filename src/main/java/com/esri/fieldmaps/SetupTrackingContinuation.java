/*
 * Continuation holding suspend state for StartViewModel; on resumption it records the result and
 * calls prepareUserSession again with itself.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.esri.fieldmaps.StartViewModel",
   f = "StartViewModel.kt",
   l = {426, 427},
   m = "setupTracking"
)
public final class SetupTrackingContinuation extends ContinuationImpl {
   public int label;
   public StartViewModel model;
   public Object result;
   public final StartViewModel viewModel;

   public SetupTrackingContinuation(StartViewModel viewModel, Continuation<? super SetupTrackingContinuation> completion) {
      super((Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before reentry; in Kotlin's continuation convention that marks
      // a resumption, so the callee picks up this object's saved state.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.prepareUserSession(null, this);
   }
}

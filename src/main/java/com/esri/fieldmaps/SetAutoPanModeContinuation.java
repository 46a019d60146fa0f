/*
 * Keeps the suspended state of MainViewModel.setAutoPanModeToRecenter. Each resume stores the
 * incoming result and calls that static method again with the captured view model and this
 * continuation.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel", f = "MainViewModel.kt", l = {1717, 1725}, m = "setAutoPanModeToRecenter")
public final class SetAutoPanModeContinuation extends ContinuationImpl {
   public MainViewModel viewModel;
   public Object result;
   public int label;
   public final MainViewModel this$0;

   public SetAutoPanModeContinuation(MainViewModel viewModel, Continuation<? super SetAutoPanModeContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resuming, following the Kotlin coroutine
      // convention, so the method reuses it.
      this.label |= Integer.MIN_VALUE;
      return MainViewModel.setAutoPanModeToRecenter(this.this$0, this);
   }
}

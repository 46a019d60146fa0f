/*
 * Keeps the suspended state of MainFragment.generateScreenshot. Each resume stores the incoming
 * result and calls that static method again with the captured fragment and this continuation.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.MainFragment", f = "MainFragment.kt", l = 1980, m = "generateScreenshot")
public final class GenerateScreenshotContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MainFragment this$0;

   public GenerateScreenshotContinuation(MainFragment fragment, Continuation<? super GenerateScreenshotContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resuming, following the Kotlin coroutine
      // convention, so the method reuses it.
      this.label |= Integer.MIN_VALUE;
      return MainFragment.generateScreenshot(this.this$0, this);
   }
}

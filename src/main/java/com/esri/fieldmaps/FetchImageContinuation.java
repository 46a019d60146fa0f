/*
 * Keeps the suspended state of ThumbnailCache.fetchImageForUsername. When resumed, it stores the
 * incoming result and calls that method again with itself as the continuation.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.ThumbnailCache", f = "ThumbnailCache.kt", l = 110, m = "fetchImageForUsername")
public final class FetchImageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ThumbnailCache this$0;

   public FetchImageContinuation(ThumbnailCache cache, Continuation<? super FetchImageContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = cache;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label follows the Kotlin coroutine convention. It tells the
      // re-entered method that this continuation is resuming, so the method reuses it instead of
      // creating a new one.
      this.label |= Integer.MIN_VALUE;
      ThumbnailCache instance = ThumbnailCache.INSTANCE;
      return this.this$0.fetchImageForUsername(null, null, this);
   }
}

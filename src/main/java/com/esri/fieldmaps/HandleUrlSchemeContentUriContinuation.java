/*
 * Keeps the suspended state of StartViewModel.handleUrlSchemeContentUri. Each resume stores the
 * incoming result and calls that method again with this continuation. The startViewModel and
 * application fields are not touched here.
 */
package com.esri.fieldmaps;

import android.app.Application;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel", f = "StartViewModel.kt", l = {584, 599}, m = "handleUrlSchemeContentUri")
public final class HandleUrlSchemeContentUriContinuation extends ContinuationImpl {
   public StartViewModel startViewModel;
   public Application application;
   public Object result;
   public int label;
   public final StartViewModel this$0;

   public HandleUrlSchemeContentUriContinuation(StartViewModel viewModel, Continuation<? super HandleUrlSchemeContentUriContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resuming, following the Kotlin coroutine
      // convention, before the method is called again.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.handleUrlSchemeContentUri(null, this);
   }
}

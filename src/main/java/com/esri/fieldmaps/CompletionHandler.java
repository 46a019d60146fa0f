/*
 * Turns a dialog button callback into a coroutine resume: whatever ButtonType arrives, the waiting
 * continuation resumes with Unit, so the suspended caller learns only that the dialog ended, not
 * which button was pressed.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import app.dialog.ButtonType;

public final class CompletionHandler extends Lambda implements Function1 {
   public final CancellableContinuation<Unit> continuation;

   public CompletionHandler(CancellableContinuationImpl continuation) {
      super(1);
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object o) {
      ButtonType it = (ButtonType)o;
      Intrinsics.checkNotNullParameter(it, "it");
      Unit unit = Unit.INSTANCE;
      // A CancellableContinuation fails if it is resumed a second time, so this callback must fire
      // at most once for each continuation.
      this.continuation.resumeWith(unit);
      return unit;
   }
}

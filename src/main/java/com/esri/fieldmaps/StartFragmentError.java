/*
 * Deferred UI update that writes the invalid-code value carried by a sign-in error into the start
 * screen's status text. It fetches the view model from the fragment only when invoked.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import signin.SignInException;

public final class StartFragmentError extends Lambda implements Function0 {
   public final StartFragment fragment;
   public final Exception error;

   public StartFragmentError(StartFragment fragment, Exception error) {
      super(0);
      this.fragment = fragment;
      this.error = error;
   }

   @Override
   public final Object invoke() {
      // The error must be a SignInException.InvalidCode. Any other type throws ClassCastException here.
      this.fragment.getViewModel().getStatusText().setValue(((SignInException.InvalidCode) this.error).value);
      return Unit.INSTANCE;
   }
}

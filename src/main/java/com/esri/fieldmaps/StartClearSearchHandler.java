/*
 * A one-argument callback that ignores its argument and sets the StartViewModel status text to an
 * empty string, replacing any earlier status.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartClearSearchHandler extends Lambda implements Function1 {
   public final StartFragment this$0;

   public StartClearSearchHandler(StartFragment fragment) {
      super(1);
      this.this$0 = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      this.this$0.getViewModel().getStatusText().setValue("");
      return Unit.INSTANCE;
   }
}

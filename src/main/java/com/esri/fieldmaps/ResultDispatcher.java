/*
 * Adapts one DurationEvent to two callbacks: a NoneEvent runs onNone, and any other event is
 * passed to onDuration; the function always returns Unit.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.tracking2.DurationEvent;

public final class ResultDispatcher extends Lambda implements Function1 {
   public final Function1<DurationEvent, Unit> onDuration;
   public final Function0<Unit> onNone;

   public ResultDispatcher(Function0<Unit> onNone, Function1<? super DurationEvent, Unit> onDuration) {
      super(1);
      this.onNone = onNone;
      this.onDuration = (Function1<DurationEvent, Unit>)onDuration;
   }

   @Override
   public final Object invoke(Object value) {
      DurationEvent result = (DurationEvent)value;
      // A null value fails instanceof, so null reaches onDuration rather than onNone.
      if(result instanceof DurationEvent.NoneEvent) {
         this.onNone.invoke();
      } else {
         this.onDuration.invoke(result);
      }

      return Unit.INSTANCE;
   }
}

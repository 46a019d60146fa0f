/*
 * Coroutine body for StartViewModel that reads one AppConfig delegated property with the view
 * model as receiver and completes with Unit. Each invoke builds a fresh instance through create,
 * carrying the same view model, and runs it.
 */
package com.esri.fieldmaps;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import app.map.support.AppConfig;

@DebugMetadata(
   c = "com.esri.fieldmaps.StartViewModel$setupTracking$2",
   f = "StartViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TrackingSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StartViewModel viewModel;

   public TrackingSetupCoroutine(StartViewModel viewModel, Continuation<? super TrackingSetupCoroutine> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TrackingSetupCoroutine)(Object)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new TrackingSetupCoroutine(this.viewModel, (Continuation) completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure passed in on resumption before any work is done.
      ResultKt.throwOnFailure(result);
      KProperty<Object> property = AppConfig.delegatedProperties[5];
      // The returned value is discarded, so the call matters only for what the delegate does when
      // read; the property is taken by its fixed index into delegatedProperties.
      AppConfig.propertyDelegate.getValue(this.viewModel, property);
      return Unit.INSTANCE;
   }
}

/*
 * Counterpart to BeginLifecycleObservation. Each begin needs a matching end, because the process
 * lifecycle lives as long as the app and would otherwise keep a reference to the worker.
 */
package app.offline;

import com.esri.offline.OfflineWorkerBase;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that removes the worker from the process lifecycle.
 * BeginLifecycleObservation adds it.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.offline.OfflineWorkerBase$endObservingLifecycle$2", f = "OfflineWorkerBase.kt", l = {}, m = "invokeSuspend")
public final class EndLifecycleObservation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final OfflineWorkerBase worker;

   public EndLifecycleObservation(OfflineWorkerBase worker, kotlin.coroutines.Continuation<? super EndLifecycleObservation> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.worker = worker;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a fresh instance for the scope and runs it at once, resuming with Unit.
      return ((EndLifecycleObservation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // The copy carries only the worker, so repeated starts are independent.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EndLifecycleObservation(this.worker, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // This must run on the main thread, as lifecycle registries require; removing a worker that
      // is not registered has no effect.
      androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.worker);
      return kotlin.Unit.INSTANCE;
   }
}

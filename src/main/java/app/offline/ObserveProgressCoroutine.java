/*
 * Attaches an offline worker as a forever observer of the observer object's progress live data.
 * Because the registration ignores any lifecycle, it lasts until RemoveObserverCoroutine runs; if
 * that removal is missing, the worker stays referenced and keeps receiving progress updates.
 */
package app.offline;

import com.esri.offline.OfflineWorkerBase;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that makes the worker observe observer.progress. RemoveObserverCoroutine stops
 * it again.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.offline.OfflineWorkerBase$observerProgress$2", f = "OfflineWorkerBase.kt", l = {}, m = "invokeSuspend")
public final class ObserveProgressCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final fd.DownloadGuard observer;
   public final OfflineWorkerBase worker;

   public ObserveProgressCoroutine(fd.DownloadGuard observer, OfflineWorkerBase worker, kotlin.coroutines.Continuation<? super ObserveProgressCoroutine> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.observer = observer;
      this.worker = worker;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ObserveProgressCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Each start copies both captured references into a new instance.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ObserveProgressCoroutine(this.observer, this.worker, (kotlin.coroutines.Continuation) completion);
   }

   // Nothing here suspends.
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // observeForever must be called on the main thread and delivers the current value at once if
      // one is set; the worker must not already observe this data with a lifecycle owner.
      this.observer.getProgress().observeForever(this.worker);
      return kotlin.Unit.INSTANCE;
   }
}

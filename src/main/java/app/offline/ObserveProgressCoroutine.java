package app.offline;

import com.esri.offline.OfflineWorkerBase;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that passes the worker to .f on observer.b. RemoveObserverCoroutine passes the
 * same worker to .j.
 */
@sd.e_2(c = "com.esri.offline.OfflineWorkerBase$observerProgress$2", f = "OfflineWorkerBase.kt", l = {}, m = "invokeSuspend")
public final class ObserveProgressCoroutine extends sd.i_2 implements yd.p_2 {
   public final fd.a_2 observer;
   public final OfflineWorkerBase worker;

   public ObserveProgressCoroutine(fd.a_2 observer, OfflineWorkerBase worker, qd.d_2<? super ObserveProgressCoroutine> completion) {
      super(2, (qd.d_2) completion);
      this.observer = observer;
      this.worker = worker;
   }

   @Override
   public final Object p(Object scope, Object completion) {
      return ((ObserveProgressCoroutine) (Object) u((CoroutineScope) scope, (qd.d_2) completion)).y(od.q_2.a);
   }

   @Override
   public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> completion) {
      return (qd.d_2<od.q_2>) (qd.d_2) new ObserveProgressCoroutine(this.observer, this.worker, (qd.d_2) completion);
   }

   // observer.b must be an androidx.lifecycle.h0_2, or the cast throws ClassCastException. Nothing
   // here suspends.
   @Override
   public final Object y(Object result) {
      rd.a_2 coroutineSuspended = rd.a_2.COROUTINE_SUSPENDED;
      androidx.activity.k_2.N(result);
      ((androidx.lifecycle.h0_2) this.observer.b).f(this.worker);
      return od.q_2.a;
   }
}

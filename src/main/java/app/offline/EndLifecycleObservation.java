package app.offline;

import com.esri.offline.OfflineWorkerBase;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that passes the worker to .c on androidx.lifecycle.k0_2.i.f.
 * BeginLifecycleObservation passes it to .a on the same object.
 */
@sd.e_2(c = "com.esri.offline.OfflineWorkerBase$endObservingLifecycle$2", f = "OfflineWorkerBase.kt", l = {}, m = "invokeSuspend")
public final class EndLifecycleObservation extends sd.i_2 implements yd.p_2 {
   public final OfflineWorkerBase worker;

   public EndLifecycleObservation(OfflineWorkerBase worker, qd.d_2<? super EndLifecycleObservation> completion) {
      super(2, (qd.d_2) completion);
      this.worker = worker;
   }

   @Override
   public final Object p(Object scope, Object completion) {
      return ((EndLifecycleObservation) (Object) u((CoroutineScope) scope, (qd.d_2) completion)).y(od.q_2.a);
   }

   @Override
   public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> completion) {
      return (qd.d_2<od.q_2>) (qd.d_2) new EndLifecycleObservation(this.worker, (qd.d_2) completion);
   }

   // Nothing here suspends, so the body completes on its first run.
   @Override
   public final Object y(Object result) {
      rd.a_2 coroutineSuspended = rd.a_2.COROUTINE_SUSPENDED;
      androidx.activity.k_2.N(result);
      androidx.lifecycle.k0_2.i.f.c(this.worker);
      return od.q_2.a;
   }
}

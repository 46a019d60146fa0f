/*
 * Three-argument coroutine lambda that takes a FlowCollector, a Throwable and a continuation, and
 * completes the shared CompletableDeferred with HandlerResult.CANCEL. invoke builds a fresh
 * instance bound to the given continuation and runs it at once, with no suspension. The collector
 * and throwable are never read, so every error yields the same CANCEL result.
 */
package app.browse;

import app.map.support.HandlerResult;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.esri.browse.MapListViewModel$startMapOpeningItem$job$2", f = "MapListViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelStartJobHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
	// complete has no effect on a deferred that is already completed, so any result set earlier
	// stays in place.
	public final CompletableDeferred<HandlerResult> deferred;

	public CancelStartJobHandler(CompletableDeferred<HandlerResult> completableDeferred, Continuation<? super CancelStartJobHandler> arg1) {
		super(3, (Continuation) arg1);
		this.deferred = completableDeferred;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1, Object arg2) {
		FlowCollector collector = (FlowCollector) arg0;
		Throwable throwable = (Throwable) arg1;
		Continuation continuation = (Continuation) arg2;
		CancelStartJobHandler cancelStartJobHandler = new CancelStartJobHandler(this.deferred, continuation);
		return cancelStartJobHandler.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object arg0) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failure carried in the resume value before the deferred is touched.
		kotlin.ResultKt.throwOnFailure(arg0);
		this.deferred.complete(HandlerResult.CANCEL);
		return Unit.INSTANCE;
	}
}

/*
 * Deletes the stored log entries as a coroutine body: invoke makes a fresh copy through create and
 * runs invokeSuspend, which rethrows a failed resume result and then prunes the logs table in one
 * call, with no suspension.
 */
package logging;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The body of the logs screen's "clear" item: deletes every stored log entry. */
public final class GestureCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public GestureCallback(Continuation<? super GestureCallback> continuation) {
        // The arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((GestureCallback) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GestureCallback((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Long.MAX_VALUE as the cut-off removes every row whose timestamp is below the largest
        // long, so in practice all of them.
        Logger.logsDao.prune(Long.MAX_VALUE);
        return Unit.INSTANCE;
    }
}

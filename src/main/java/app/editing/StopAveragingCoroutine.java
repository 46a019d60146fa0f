/*
 * A coroutine body that ends averaging on the edit view model by setting its isAveraging live data
 * to false and then tracking a stop-averaging event. The confirmation handler launches it after a
 * positive button. invoke creates a fresh instance bound to the given continuation and runs it.
 * The body never suspends, so both steps finish in one pass.
 */
package app.editing;

import app.editing.EditEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("NullableProblems")
@DebugMetadata(
    c = "com.esri.fieldmaps.editing.EditFeatureViewModel$showStopAveragingConfirmation$info$1$1",
    f = "EditFeatureViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class StopAveragingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditFeatureViewModel viewModel;

    public StopAveragingCoroutine(
        EditFeatureViewModel viewModel,
        Continuation<? super StopAveragingCoroutine> continuation
    ) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation<Object>) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((StopAveragingCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<kotlin.Unit> create(Object p1, Continuation<?> p2) {
        return (Continuation<kotlin.Unit>)(Continuation)
            new StopAveragingCoroutine(
                this.viewModel,
                (Continuation<? super StopAveragingCoroutine>) p2);
    }

    @Override
    public Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended =
            CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any state changes.
        kotlin.ResultKt.throwOnFailure(p1);
        // The state is set before tracking, so averaging has already stopped even if tracking
        // throws.
        this.viewModel.isAveraging.setValue(Boolean.FALSE);
        // One event is tracked on each run of the body.
        EditEvent.StopAveraging.track();
        return Unit.INSTANCE;
    }
}

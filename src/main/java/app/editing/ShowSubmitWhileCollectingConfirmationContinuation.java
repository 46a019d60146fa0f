/*
 * Runs as a coroutine body that submits the view model's edits without validating and then
 * finishes with Unit. It never suspends. invoke builds a new instance through create and runs it
 * at once, so each call works on its own instance.
 */
package app.editing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.esri.fieldmaps.editing.EditFeatureViewModel$showSubmitWhileCollectingConfirmation$info$1$1",
        f = "EditFeatureViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ShowSubmitWhileCollectingConfirmationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditFeatureViewModel viewModel;

    public ShowSubmitWhileCollectingConfirmationContinuation(
            EditFeatureViewModel viewModel, Continuation<? super ShowSubmitWhileCollectingConfirmationContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before anything is submitted.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.submitWithoutValidating();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored. Only the view model and the completion are carried over
        // to the new instance.
        return (Continuation<Unit>) (Continuation) new ShowSubmitWhileCollectingConfirmationContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument goes to create and the second is used as the completion. The body
        // then starts with Unit.
        return ((ShowSubmitWhileCollectingConfirmationContinuation) (Object)
                this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

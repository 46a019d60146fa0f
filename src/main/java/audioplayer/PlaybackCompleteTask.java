/*
 * Resets the audio player after playback ends, as a two-argument coroutine block. invoke builds a
 * fresh copy through create and starts it with invokeSuspend. invokeSuspend calls
 * SeekResetCoroutine.run once and then either finishes with Unit or reports that it is suspended.
 */
package audioplayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched when the audio finished playing (PlaybackCompletionListener): returns the player to its
 * starting state through SeekResetCoroutine.
 */
public final class PlaybackCompleteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayerViewModel viewModel;
    private int label;

    public PlaybackCompleteTask(AudioPlayerViewModel viewModel, Continuation<? super PlaybackCompleteTask> continuation) {
        // The arity of 2 matches the (scope, completion) pair that invoke receives.
        super(2, (Continuation<Object>) (Object) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PlaybackCompleteTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Object) new PlaybackCompleteTask(viewModel, (Continuation<? super PlaybackCompleteTask>) (Object) completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 marks the first entry. Label is set to 1 before the call, so when a suspended
        // reset resumes, control takes the else branch instead of starting the reset again.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object done = new SeekResetCoroutine(viewModel).run(this);
            if (done == suspended) return suspended;
        } else {
            // On resume the reset's outcome arrives as result. A failure is rethrown here, and a
            // success completes with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}

/*
 * One timer tick of audio playback, run as a coroutine step. It copies the player's current
 * position in milliseconds into mutablePosition, then asks the view model to rebuild the time text
 * from it. create ignores its value argument and makes a fresh instance sharing the same view
 * model. RecordAudioViewModel.startTimer launches one instance every 250 ms on viewModelScope,
 * whose Main.immediate dispatcher makes the setValue calls legal from the timer thread.
 */
package app.editing;

import android.media.MediaPlayer;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.RecordAudioViewModel$startTimer$1$1",
        f = "RecordAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecordAudioTimerJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecordAudioViewModel viewModel;

    public RecordAudioTimerJob(RecordAudioViewModel viewModel, kotlin.coroutines.Continuation<? super RecordAudioTimerJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecordAudioTimerJob) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RecordAudioTimerJob(viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        // After releasePlayer sets player to null, the position is left unchanged, but the text is
        // still rebuilt from the last stored position.
        MediaPlayer p = viewModel.player;
        if (p != null) {
            int currentPosition = p.getCurrentPosition();
            viewModel.mutablePosition.setValue(currentPosition);
        }

        // Runs after the position update so the text reflects the new value, e.g. 61500 ms becomes
        // 61 seconds.
        viewModel.updateTimeText();

        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Handles the end of playback by launching PlaybackCompleteTask in the view model's coroutine
 * scope, so the task is cancelled along with the view model. The task receives the view model and
 * a null continuation; the finished player passed to the callback is not used.
 */
package audioplayer;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayerViewModel viewModel;

    public PlaybackCompletionListener(AudioPlayerViewModel audioPlayerViewModel) {
        this.viewModel = audioPlayerViewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayerViewModel audioPlayerViewModel = this.viewModel;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(audioPlayerViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackCompleteTask(audioPlayerViewModel, null));
    }
}

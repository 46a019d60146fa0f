/*
 * Once the player is prepared, publishes its duration and the formatted total and elapsed times.
 */
package audioplayer;

import android.media.MediaPlayer;

import app.util.FormatUtils;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayerViewModel viewModel;

    public PlaybackPreparedListener(AudioPlayerViewModel audioPlayerViewModel) {
        this.viewModel = audioPlayerViewModel;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayerViewModel audioPlayerViewModel = this.viewModel;
        MediaPlayer player = audioPlayerViewModel.mediaPlayer;
        // Reads the view model's current player, not the callback argument. If that is null,
        // duration becomes null and the total-time text keeps its old value. Milliseconds become
        // whole seconds, so 125400 gives 125.
        audioPlayerViewModel.durationMutable.setValue(player != null ? Integer.valueOf(player.getDuration()) : null);
        Integer value = (Integer) audioPlayerViewModel.duration.getValue();
        if (value != null) {
            audioPlayerViewModel.durationTextMutable.setValue(FormatUtils.formatTime(value.intValue() / 1000));
        }
        audioPlayerViewModel.updateElapsedText();
    }
}

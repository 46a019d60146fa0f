/*
 * Runs once a MediaPlayer has finished preparing. It switches the view model's state to playing
 * with a pause icon, publishes the track duration and its label, and only then starts playback and
 * the progress timer.
 */
package app.editing;

import android.media.MediaPlayer;

import com.esri.fieldmaps.beta.R;

import app.map.AppUtilKt;
import app.util.FormatUtils;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RecordAudioViewModel playerModel;
    public final MediaPlayer mediaPlayer;

    public PlayerPreparedListener(RecordAudioViewModel playerModel, MediaPlayer mediaPlayer) {
        this.playerModel = playerModel;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        RecordAudioViewModel playerModel = this.playerModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerModel, "this$0");
        MediaPlayer mediaPlayer = this.mediaPlayer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayer, "$this_apply");
        playerModel.mutableIcon.setValue(androidx.core.content.res.ResourcesCompat.getDrawable(AppUtilKt.applicationResources(playerModel), R.drawable.ic_pause_black_24dp, null));
        playerModel.mutableIsPlaying.setValue(Boolean.TRUE);
        playerModel.mutableIsPaused.setValue(Boolean.FALSE);
        playerModel.mutableIsRecording.setValue(Boolean.FALSE);
        MediaPlayer mediaPlayer2 = playerModel.player;
        // getDuration is in milliseconds. If the view model no longer holds a player, the max
        // level becomes null and the label is left unchanged.
        playerModel.mutableMaxLevel.setValue(mediaPlayer2 != null ? Integer.valueOf(mediaPlayer2.getDuration()) : null);
        Integer num = (Integer) playerModel.maxLevel.getValue();
        if (num != null) {
            // For example, a duration of 65,000 ms passes 65 seconds to formatTime; integer
            // division drops any leftover milliseconds.
            playerModel.mutableLabel.setValue(FormatUtils.formatTime(num.intValue() / 1000));
        }
        playerModel.updateTimeText();
        // Playback and the timer start only after the state and duration are published, so
        // observers already see the playing state when progress begins.
        mediaPlayer.start();
        playerModel.startTimer();
    }
}

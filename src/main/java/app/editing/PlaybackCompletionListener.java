/*
 * When audio playback finishes, this returns the recording view model to a paused, not-playing and
 * not-recording state. It then disposes of the player.
 */
package app.editing;

import android.media.MediaPlayer;

import com.esri.fieldmaps.beta.R;

import app.map.AppUtilKt;
import java.util.Timer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecordAudioViewModel playerModel;

    public PlaybackCompletionListener(RecordAudioViewModel playerModel) {
        this.playerModel = playerModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        RecordAudioViewModel playerModel = this.playerModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerModel, "this$0");
        // The progress timer is cancelled and cleared first, so it stops updating the time text
        // before the player is released.
        Timer timer = playerModel.timer;
        if (timer != null) {
            timer.cancel();
        }
        playerModel.timer = null;
        // The icon reverts to the play arrow, and the flags switch to paused before the time text
        // is refreshed.
        playerModel.mutableIcon.setValue(androidx.core.content.res.ResourcesCompat.getDrawable(AppUtilKt.applicationResources(playerModel), R.drawable.ic_play_arrow_black_24dp, null));
        playerModel.mutableIsPlaying.setValue(Boolean.FALSE);
        playerModel.mutableIsPaused.setValue(Boolean.TRUE);
        playerModel.mutableIsRecording.setValue(Boolean.FALSE);
        playerModel.updateTimeText();
        MediaPlayer mediaPlayer = playerModel.player;
        if (mediaPlayer != null) {
            // reset and then release free the player's resources. Clearing the field afterwards
            // leaves no reference to the released player.
            mediaPlayer.reset();
        }
        MediaPlayer mediaPlayer2 = playerModel.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        playerModel.player = null;
    }
}

/*
 * Returning true marks every MediaPlayer error as handled, so Android does not go on to call the
 * completion listener.
 */
package audioplayer;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}

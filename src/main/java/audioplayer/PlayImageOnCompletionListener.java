/*
 * When a MediaPreviewFragment's player finishes, marks playback completed and shows the play image
 * again. The flag is set first, so it is recorded even when a null playImage makes the call throw
 * an uninitialized-property exception naming it.
 */
package audioplayer;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class PlayImageOnCompletionListener implements MediaPlayer.OnCompletionListener {
   public final MediaPreviewFragment owner;

   public PlayImageOnCompletionListener(MediaPreviewFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCompletion(MediaPlayer it) {
      MediaPreviewFragment fragment = this.owner;
      fragment.playbackCompleted = true;
      ImageView playImage = fragment.playImage;
      if (playImage == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playImage");
         throw null;
      }
      playImage.setVisibility(View.VISIBLE);
   }
}

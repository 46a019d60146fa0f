/*
 * After a 350 ms pause, returns the audio player view model to its starting state: ticker stopped,
 * position and elapsed text zeroed, play icon shown.
 */
package audioplayer

import android.app.Application
import androidx.core.content.ContextCompat
import app.util.FormatUtils
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.delay

class SeekResetCoroutine(private val viewModel: AudioPlayerViewModel) {

    suspend fun run() {
        // let the seek animation finish before resetting
        delay(350L)
        // stop the update ticker
        viewModel.tickerJob?.cancel()
        // reset everything
        viewModel.positionMutable.value = 0
        viewModel.playIconMutable.value = ContextCompat.getDrawable(
            viewModel.getApplication<Application>(),
            R.drawable.ic_play_arrow_black_24dp
        )
        // With no mediaPlayer the seek is skipped, while the rest of the view state still resets.
        viewModel.mediaPlayer?.seekTo(0)
        viewModel.isPlayingMutable.value = false
        viewModel.elapsedTextMutable.value = FormatUtils.formatTime(0)
    }

}

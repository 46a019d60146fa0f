/*
 * Holds audio player state that survives view recreation: the MediaPlayer, the ticker job, and
 * LiveData for duration, position, elapsed and total time text, the playing flag and the play
 * icon. Each value has a mutable field that this class, the fragment and the listeners write, and
 * a second field holding the same instance for the layout to bind. On each emission, the ticker
 * flow copies the player's position into position and refreshes the elapsed text. pausePlayback
 * stops the ticker and resets the icon and flag.
 */
package audioplayer;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.Job;

import app.util.FormatUtils;

public final class AudioPlayerViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Assigned by the fragment after a successful prepare and released by it in onDestroy; null
     * when no item was loaded.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Not assigned in this class; pausePlayback and the fragment's onDestroy cancel it.
     */
    public Job tickerJob;
    public final MutableLiveData<Integer> durationMutable;
    public final MutableLiveData duration;
    public final MutableLiveData<Integer> positionMutable;
    public final MutableLiveData position;
    public final MutableLiveData<String> elapsedTextMutable;
    public final MutableLiveData elapsedText;
    public final MutableLiveData<String> durationTextMutable;
    public final MutableLiveData durationText;
    public final MutableLiveData<Boolean> isPlayingMutable;
    public final MutableLiveData isPlaying;
    public final MutableLiveData labelText;
    public final MutableLiveData<Drawable> playIconMutable;
    public final MutableLiveData playIcon;
    public final Flow ticker;

    public AudioPlayerViewModel(Application application) {
        super(application);
        // Holds 100 until onPrepared replaces it with the real duration in milliseconds.
        durationMutable = new MutableLiveData<>(100);
        // Each read field is the very object its mutable field holds, so a write to one is seen
        // through the other.
        duration = durationMutable;
        positionMutable = new MutableLiveData<>(0);
        position = positionMutable;
        elapsedTextMutable = new MutableLiveData<>("");
        elapsedText = elapsedTextMutable;
        durationTextMutable = new MutableLiveData<>("");
        durationText = durationTextMutable;
        isPlayingMutable = new MutableLiveData<>(Boolean.FALSE);
        isPlaying = isPlayingMutable;
        labelText = new MutableLiveData<>("");
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(application, R.drawable.ic_play_arrow_black_24dp);
        playIconMutable = new MutableLiveData<>(drawable);
        playIcon = playIconMutable;
        new MutableLiveData<>();
        Flow tickerFlow = app.dialog.host.TickerFlowKt.tickerFlow(0L, 250L);
        // On every tick, publish the current playback position.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.utilities.attachments.AudioPlayerViewModel$ticker$1", f = "AudioPlayerViewModel.kt", l = {}, m = "invokeSuspend")
        final class TickAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public TickAction(kotlin.coroutines.Continuation<? super TickAction> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((TickAction) (Object) create((kotlin.Unit) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TickAction((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                AudioPlayerViewModel viewModel = AudioPlayerViewModel.this;
                MediaPlayer player = viewModel.mediaPlayer;
                if (player != null) {
                    // getCurrentPosition is in milliseconds, the same unit the seek bar passes to
                    // seekTo.
                    int currentPosition = player.getCurrentPosition();
                    viewModel.positionMutable.setValue(new Integer(currentPosition));
                }
                // Runs even without a player, so after the player is cleared the text still shows
                // the last stored position.
                viewModel.updateElapsedText();
                return kotlin.Unit.INSTANCE;
            }
        }
        TickAction action = new TickAction(null);
        // onEach yields a cold flow: nothing ticks until something collects it, and cancelling
        // that collection stops the updates.
        ticker = FlowKt.onEach(tickerFlow, action);
    }

    /**
     * Does nothing without a player. Otherwise it pauses, shows the play icon, clears the playing
     * flag, cancels the ticker and stores the paused position so the seek bar and text match where
     * playback stopped.
     */
    public final void pausePlayback() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.pause();
            this.playIconMutable.setValue(androidx.core.content.ContextCompat.getDrawable(getApplication(), R.drawable.ic_play_arrow_black_24dp));
            this.isPlayingMutable.setValue(Boolean.FALSE);
            Job job = this.tickerJob;
            if (job != null) {
                job.cancel(null);
            }
            this.positionMutable.setValue(player.getCurrentPosition());
        }
    }

    /**
     * Converts milliseconds to whole seconds by integer division before formatting, e.g. 83999
     * gives 83. A null position leaves the text unchanged.
     */
    public final void updateElapsedText() {
        Integer value = (Integer) this.position.getValue();
        if (value != null) {
            this.elapsedTextMutable.setValue(FormatUtils.formatTime(value.intValue() / 1000));
        }
    }
}

package audioplayer;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import androidx.lifecycle.h0_2;

import com.esri.fieldmaps.beta.R;

import flows.FlowUtils;

import kotlinx.coroutines.flow.a0_2;
import kotlinx.coroutines.flow.j0_2;
import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.x1_2;

import util.FormatUtils;

/**
 * Holds the player and the live values the audio screen binds to. The fragment creates mediaPlayer
 * and releases it.
 */
public final class AudioPlayerViewModel extends androidx.lifecycle.b_2 {
    public MediaPlayer mediaPlayer;
    public x1_2 tickerJob;
    public final h0_2<Integer> durationMutable;
    public final h0_2 duration;
    public final h0_2<Integer> positionMutable;
    public final h0_2 position;
    public final h0_2<String> elapsedTextMutable;
    public final h0_2 elapsedText;
    public final h0_2<String> durationTextMutable;
    public final h0_2 durationText;
    public final h0_2<Boolean> isPlayingMutable;
    public final h0_2 isPlaying;
    public final h0_2 labelText;
    public final h0_2<Drawable> playIconMutable;
    public final h0_2 playIcon;
    public final a0_2 ticker;

    public AudioPlayerViewModel(Application application) {
        super(application);
        // Duration is 100 until the player is prepared; position starts at 0.
        durationMutable = new h0_2<>(100);
        duration = durationMutable;
        positionMutable = new h0_2<>(0);
        position = positionMutable;
        elapsedTextMutable = new h0_2<>("");
        elapsedText = elapsedTextMutable;
        durationTextMutable = new h0_2<>("");
        durationText = durationTextMutable;
        isPlayingMutable = new h0_2<>(Boolean.FALSE);
        isPlaying = isPlayingMutable;
        labelText = new h0_2<>("");
        // Icons are loaded from the application context, not a view context.
        Drawable drawable = w0.a_2.c_2.b(application, R.drawable.ic_play_arrow_black_24dp);
        playIconMutable = new h0_2<>(drawable);
        playIcon = playIconMutable;
        new h0_2<>();
        // The ticker is only a flow here; tickerJob holds the job that collects it, and pausing
        // cancels that job.
        j0_2 tickerFlow = FlowUtils.tickerFlow(250L);
        // On every tick, publish the current playback position.
        @sd.e_2(c = "com.esri.utilities.attachments.AudioPlayerViewModel$ticker$1", f = "AudioPlayerViewModel.kt", l = {}, m = "invokeSuspend")
        final class TickAction extends sd.i_2 implements yd.p_2 {
            public TickAction(qd.d_2<? super TickAction> continuation) {
                super(2, (qd.d_2) continuation);
            }

            @Override
            public final Object p(Object value, Object continuation) {
                return ((TickAction) (Object) u((od.q_2) value, (qd.d_2) continuation)).y(od.q_2.a);
            }

            @Override
            public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> continuation) {
                return (qd.d_2<od.q_2>) (qd.d_2) new TickAction((qd.d_2) continuation);
            }

            @Override
            public final Object y(Object result) {
                rd.a_2 suspended = rd.a_2.COROUTINE_SUSPENDED;
                androidx.activity.k_2.N(result);
                AudioPlayerViewModel viewModel = AudioPlayerViewModel.this;
                MediaPlayer player = viewModel.mediaPlayer;
                // Without a player the position stays unchanged, but the elapsed text is still
                // recomputed from it.
                if (player != null) {
                    int currentPosition = player.getCurrentPosition();
                    viewModel.positionMutable.k(new Integer(currentPosition));
                }
                viewModel.updateElapsedText();
                return od.q_2.a;
            }
        }
        TickAction action = new TickAction(null);
        ticker = new a0_2(tickerFlow, action);
    }

    public final void pausePlayback() {
        MediaPlayer player = this.mediaPlayer;
        // With no player this does nothing: the icon, the playing flag and the ticker job are all
        // left as they are.
        if (player != null) {
            player.pause();
            this.playIconMutable.k(w0.a_2.c_2.b(d, R.drawable.ic_play_arrow_black_24dp));
            this.isPlayingMutable.k(Boolean.FALSE);
            l1_2 job = this.tickerJob;
            if (job != null) {
                job.a(null);
            }
            // Position is snapped to where the player stopped, since the cancelled ticker will not
            // update it again.
            this.positionMutable.k(player.getCurrentPosition());
        }
    }

    public final void updateElapsedText() {
        Integer value = (Integer) this.position.d();
        if (value != null) {
            // Milliseconds to whole seconds: 61999 shows as 61 seconds.
            this.elapsedTextMutable.k(FormatUtils.formatTime(value.intValue() / 1000));
        }
    }
}

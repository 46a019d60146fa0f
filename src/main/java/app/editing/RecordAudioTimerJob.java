package app.editing;

import android.media.MediaPlayer;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs once for each timer tick started by RecordAudioViewModel.startTimer.
 */
@sd.e_2(c = "com.esri.fieldmaps.editing.RecordAudioViewModel$startTimer$1$1",
        f = "RecordAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecordAudioTimerJob extends sd.i_2 implements yd.p_2 {
    public final RecordAudioViewModel viewModel;

    public RecordAudioTimerJob(RecordAudioViewModel viewModel, qd.d_2<? super RecordAudioTimerJob> completion) {
        super(2, (qd.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((RecordAudioTimerJob) (Object) u((CoroutineScope) obj, (qd.d_2) obj2)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> completion) {
        return (qd.d_2<od.q_2>) (qd.d_2) new RecordAudioTimerJob(viewModel, (qd.d_2) completion);
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 coroutineSuspended = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);

        // The player may be released between the tick and this run. In that case the stored
        // position is left as it was.
        MediaPlayer p = viewModel.player;
        if (p != null) {
            int currentPosition = p.getCurrentPosition();
            viewModel.mutablePosition.k(currentPosition);
        }

        // Runs even without a player, so the text reflects the last stored position.
        viewModel.updateTimeText();

        return od.q_2.a;
    }
}

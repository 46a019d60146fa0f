package app.tracking2;

import java.util.Calendar;

/**
 * Keeps the manager, time window and force flag of regenerateFeaturesInternal across its
 * suspensions.
 */
@sd.e_2(c = "com.esri.tracks.LineManager", f = "LineManager.kt", l = {78, 92, 99}, m = "regenerateFeaturesInternal")
public final class LineManagerRegenerateContinuation extends sd.c_2 {
    public LineManager manager;
    public Calendar startTime;
    public Calendar endTime;
    public boolean forceRegenerate;
    public Object result;
    public int stateBits;
    public final LineManager this$0;

    public LineManagerRegenerateContinuation(LineManager lineManager, qd.d_2<? super LineManagerRegenerateContinuation> continuation) {
        super((qd.d_2) continuation);
        this.this$0 = lineManager;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so queryTracks continues from the state saved
        // here.
        this.stateBits |= Integer.MIN_VALUE;
        return LineManager.queryTracks(this.this$0, null, null, false, this);
    }
}

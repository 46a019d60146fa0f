/*
 * Holds a LineManager coroutine's local variables (the manager, a start and end time and a force
 * flag) across suspension, so the suspended method can resume with them.
 */
package app.tracking2;

import java.util.Calendar;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.LineManager", f = "LineManager.kt", l = {78, 92, 99}, m = "regenerateFeaturesInternal")
public final class LineManagerRegenerateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LineManager manager;
    public Calendar startTime;
    public Calendar endTime;
    public boolean forceRegenerate;
    public Object result;
    public int stateBits;
    public final LineManager this$0;

    public LineManagerRegenerateContinuation(LineManager lineManager, kotlin.coroutines.Continuation<? super LineManagerRegenerateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = lineManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the high bit of stateBits marks the next entry as
        // a resume of this frame. The result field holds the value it resumes with.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.queryTracks(null, null, false, this);
    }
}

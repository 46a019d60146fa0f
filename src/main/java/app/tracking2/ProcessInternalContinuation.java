/*
 * Holds the suspended state of LineManager.process, with a TrackLineBuilder slot in L$0, so that
 * the call can resume where it left off.
 */
package app.tracking2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.tracks.LineManager", f = "LineManager.kt", l = 122, m = "processInternal")
public final class ProcessInternalContinuation extends ContinuationImpl {
    public final LineManager owner;

    public TrackLineBuilder L$0;

    public int label;

    public Object result;

    public ProcessInternalContinuation(final LineManager lineManager, final Continuation<? super ProcessInternalContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = lineManager;
    }


    @Override
    public final Object invokeSuspend(final Object object) {
        this.result = object;
        // The sign bit set in label lets process, re-entered with this continuation, resume from
        // the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}

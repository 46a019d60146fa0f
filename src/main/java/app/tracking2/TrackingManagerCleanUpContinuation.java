/*
 * Saves a TrackingManager coroutine's state, the manager and its resume result, across that
 * method's suspension points.
 */
package app.tracking2;

import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {396, 401}, m = "cleanUpTracksWhenStationary")
public final class TrackingManagerCleanUpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TrackingManager manager;
    public Object result;
    public int stateBits;
    public final TrackingManager this$0;

    public TrackingManagerCleanUpContinuation(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super TrackingManagerCleanUpContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = trackingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks the next call as a resume. purgeOldFeatures is re-entered with this
        // object as its continuation, and result carries the value it resumes with.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.purgeOldFeatures(this);
    }
}

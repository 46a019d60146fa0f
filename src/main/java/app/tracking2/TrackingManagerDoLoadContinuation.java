/*
 * Saves a TrackingManager loading coroutine's locals across its suspension points: the manager,
 * two untyped state slots and a FeatureUploader.
 */
package app.tracking2;

import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {263, 268, 272, 278, 308}, m = "doLoad")
public final class TrackingManagerDoLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TrackingManager manager;
    public Object stateA;
    public Object stateB;
    public FeatureUploader uploader;
    public Object result;
    public int stateBits;
    public final TrackingManager this$0;

    public TrackingManagerDoLoadContinuation(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super TrackingManagerDoLoadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = trackingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume through the high bit and re-enters initDatabase with this object; its
        // result field holds the value delivered on resumption.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.initDatabase(this);
    }
}

package app.tracking2;

import com.esri.tracks.TrackingManager;

import java.util.Calendar;

/**
 * Keeps the manager and the until time of stopTrackingAt across its suspension point.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {336}, m = "stopTrackingAt")
public final class StopTrackingAtContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TrackingManager manager;
    public Calendar until;
    public Object result;
    public int step;
    public final TrackingManager manager2;

    public StopTrackingAtContinuation(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super StopTrackingAtContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.manager2 = trackingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.step;
        // Sets the sign bit of step, then re-enters stopTrackingAt with this object.
        this.step = i | Integer.MIN_VALUE;
        return TrackingManager.access$stopTrackingAt(this.manager2, null, this);
    }
}

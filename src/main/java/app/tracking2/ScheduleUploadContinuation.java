/*
 * Keeps the state of the tracking manager's scheduleUpload across its suspension and re-enters
 * that method when resumed.
 */
package app.tracking2;

import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {193}, m = "scheduleUpload")
public final class ScheduleUploadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TrackingManager manager;
    public Object result;
    public int step;
    public final TrackingManager owner;

    public ScheduleUploadContinuation(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super ScheduleUploadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = trackingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.step;
        // The sign bit of step marks a resume before access$scheduleUpload is called with this
        // object.
        this.step = i | Integer.MIN_VALUE;
        return TrackingManager.access$scheduleUpload(this.owner, this);
    }
}

package app.tracking2;

import com.esri.tracks.TrackingManager;

import java.util.Calendar;

/**
 * Keeps the manager and the until time of stopTrackingAt across its suspension point.
 */
@sd.e_2(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {336}, m = "stopTrackingAt")
public final class StopTrackingAtContinuation extends sd.c_2 {
    public TrackingManager manager;
    public Calendar until;
    public Object result;
    public int step;
    public final TrackingManager manager2;

    public StopTrackingAtContinuation(TrackingManager trackingManager, qd.d_2<? super StopTrackingAtContinuation> continuation) {
        super((qd.d_2) continuation);
        this.manager2 = trackingManager;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        int i = this.step;
        // Sets the sign bit of step, then re-enters stopTrackingAt with this object.
        this.step = i | Integer.MIN_VALUE;
        return TrackingManager.access$stopTrackingAt(this.manager2, null, this);
    }
}

/*
 * Keeps the state of the tracking manager's onTrackLocation between its suspensions: session
 * state, location, activity type, session and track point, plus the resume result and step.
 */
package app.tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.tracks.TrackingManager;

import app.dialog.host.TrackSession;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager", f = "TrackingManager.kt", l = {373, 375, 376, 380, 383}, m = "onTrackLocation")
public final class OnTrackLocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object sessionState;
    public LocationDataSource.Location location;
    public ActivityType activityType;
    public TrackSession session;
    public TrackPoint locationState;
    public Object result;
    public int step;
    public final TrackingManager manager;

    public OnTrackLocationContinuation(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super OnTrackLocationContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.step;
        // Setting the sign bit of step marks a resume. onTrackLocation is then re-entered through
        // access$onTrackLocation with this object as its continuation.
        this.step = i | Integer.MIN_VALUE;
        return TrackingManager.access$onTrackLocation(this.manager, null, null, this);
    }
}

/*
 * Coroutine body, written in suspend-lambda form, that switches tracking on through the
 * TrackingManager it was built with. invoke makes a fresh copy through create, bound to the
 * caller's continuation, and runs that copy's invokeSuspend once, which rethrows a failed incoming
 * result before calling setTrackingEnabled(true).
 */
package app.gps;

import com.esri.fieldmaps.gpsdetails.GpsDetailsFragment;
import com.esri.tracks.TrackingManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Turns tracking on after the user switched "track my location" on in the GPS details.
 */
public final class StartTrackingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GpsDetailsFragment fragment;
    public final TrackingManager trackingManager;
    public final TrackMyLocationViewModel item;

    public StartTrackingTask(GpsDetailsFragment fragment, TrackingManager trackingManager, TrackMyLocationViewModel item,
            Continuation<? super StartTrackingTask> continuation) {
        // Arity 2 matches Function2: the scope and the continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.trackingManager = trackingManager;
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartTrackingTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartTrackingTask(fragment, trackingManager, item, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result surfaces here as its exception, so tracking is left unchanged.
        ResultKt.throwOnFailure(result);
        trackingManager.setTrackingEnabled(true);
        return Unit.INSTANCE;
    }
}

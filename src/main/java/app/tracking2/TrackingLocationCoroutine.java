/*
 * Applies each enabled value received. create stores the value in enabled, and invokeSuspend
 * applies it to the provider. A value equal to the provider's active flag changes nothing, so
 * repeats are ignored. Turning on calls startLocationSource. Turning off detaches the location
 * listener from the current source, possibly stops that source, and clears currentSource.
 */
package app.tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;

import app.valtarix.RaldetorLocationDataSource;

/**
 * Starts or stops the provider's location source when the enabled state changes.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingLocationProvider$1", f = "TrackingLocationProvider.kt", l = {}, m = "invokeSuspend")
public final class TrackingLocationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean enabled;
    public final TrackingLocationProvider tracker;

    public TrackingLocationCoroutine(TrackingLocationProvider trackingLocationProvider, kotlin.coroutines.Continuation<? super TrackingLocationCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.tracker = trackingLocationProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null Boolean would throw here on unboxing.
        boolean booleanValue = (Boolean) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((TrackingLocationCoroutine) (Object) create(booleanValue, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        TrackingLocationCoroutine trackingLocationCoroutine = new TrackingLocationCoroutine(this.tracker, (kotlin.coroutines.Continuation) continuation);
        trackingLocationCoroutine.enabled = ((Boolean) obj).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) trackingLocationCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean bool = this.enabled;
        TrackingLocationProvider tracker = this.tracker;
        // Example: with active false, a true value sets active and starts the source, and a second
        // true does nothing.
        if (tracker.active != bool) {
            // active is updated before starting or stopping, so it already holds the requested
            // state if startLocationSource throws.
            tracker.active = bool;
            if (bool) {
                tracker.startLocationSource();
            } else {
                LocationDataSource locationManager = tracker.currentSource;
                if (locationManager != null) {
                    LocationDataSource locationManager2;
                    // A RaldetorLocationDataSource, or a source started here rather than the given
                    // pending one, is stopped; the given source keeps running and just loses the listener.
                    if (locationManager instanceof RaldetorLocationDataSource) {
                        locationManager2 = locationManager;
                    } else {
                        locationManager2 = locationManager != tracker.pendingSource ? locationManager : null;
                    }
                    if (locationManager2 != null) {
                        // stopAsync is not awaited. The listener is removed right after the stop
                        // is requested.
                        locationManager2.stopAsync();
                    }
                    // The listener is detached and currentSource cleared for every non-null
                    // source, whether stopped or not, so currentSource is null after any disable.
                    locationManager.removeLocationChangedListener(tracker.locationListener);
                    tracker.currentSource = null;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

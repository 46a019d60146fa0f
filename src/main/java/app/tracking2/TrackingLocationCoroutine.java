package app.tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;

import app.location.RaldetorSource;

/**
 * Starts or stops the provider's location source when the enabled state changes.
 */
@sd.e_2(c = "com.esri.tracks.TrackingLocationProvider$1", f = "TrackingLocationProvider.kt", l = {}, m = "invokeSuspend")
public final class TrackingLocationCoroutine extends sd.i_2 implements yd.p_2 {
    public boolean enabled;
    public final TrackingLocationProvider tracker;

    public TrackingLocationCoroutine(TrackingLocationProvider trackingLocationProvider, qd.d_2<? super TrackingLocationCoroutine> continuation) {
        super(2, (qd.d_2) continuation);
        this.tracker = trackingLocationProvider;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        qd.d_2 continuation = (qd.d_2) obj2;
        return ((TrackingLocationCoroutine) (Object) u(booleanValue, continuation)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        TrackingLocationCoroutine trackingLocationCoroutine = new TrackingLocationCoroutine(this.tracker, (qd.d_2) continuation);
        // Each enabled value gets its own instance holding that value.
        trackingLocationCoroutine.enabled = ((Boolean) obj).booleanValue();
        return (qd.d_2<od.q_2>) (qd.d_2) trackingLocationCoroutine;
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        boolean bool = this.enabled;
        TrackingLocationProvider tracker = this.tracker;
        // Acts only when the value changes, so a repeated equal value neither restarts nor stops
        // the source.
        if (tracker.active != bool) {
            tracker.active = bool;
            if (bool) {
                tracker.startLocationSource();
            } else {
                LocationDataSource locationManager = tracker.currentSource;
                if (locationManager != null) {
                    LocationDataSource locationManager2;
                    // Only a RaldetorSource is stopped here. Any other source keeps running and
                    // just loses the listener.
                    if (locationManager instanceof RaldetorSource) {
                        locationManager2 = locationManager;
                    } else {
                        locationManager2 = null;
                    }
                    if (locationManager2 != null) {
                        locationManager2.stopAsync();
                    }
                    locationManager.removeLocationChangedListener(tracker.locationListener2);
                    // Cleared so that a later disable finds no source to stop and skips the
                    // cleanup.
                    tracker.currentSource = null;
                }
            }
        }
        return od.q_2.a;
    }
}

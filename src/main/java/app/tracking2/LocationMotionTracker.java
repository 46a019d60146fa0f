/*
 * Motion tracker that feeds GPS fixes from the platform LocationManager to a lazily created
 * listener. The manager is kept only if the gps provider was enabled when the tracker was built.
 * Otherwise locationManager is null, and start and stop still flip the started flag but register
 * nothing. start and stop change started synchronously, then launch a coroutine on the main
 * dispatcher in the given scope that requests or removes updates, so those platform calls run on
 * the main thread. Both use the same lazily built listener instance, which lets removeUpdates
 * match the earlier request.
 */
package app.tracking2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import app.util.AppUtils;
import kotlinx.coroutines.CoroutineScope;

/**
 * A [MotionTracker] that receives GPS updates from the [LocationManager].
 *
 * Location updates are registered and removed in coroutines on the main dispatcher.
 */
public final class LocationMotionTracker extends MotionTracker {
    /**
     * started is set when start or stop is called, before the launched coroutine registers or
     * removes updates.
     */
    public boolean started;
    /**
     * Scope in which start and stop launch their request and remove jobs.
     */
    public final CoroutineScope coroutineScope;
    /**
     * Null when the gps provider was disabled at construction. It is not re-checked later, so
     * enabling GPS afterwards does not affect this instance.
     */
    public final LocationManager locationManager;
    /**
     * Lazy holder of the single LocationManagerListener, so start and stop hand the same object to
     * the manager.
     */
    public final kotlin.Lazy listener$delegate;

    public LocationMotionTracker(Context context, CoroutineScope coroutineScope) {
        super();
        this.coroutineScope = coroutineScope;
        // A null manager from AppUtils would throw on the isProviderEnabled call below.
        LocationManager locationManager = AppUtils.getLocationManager(context);
        if (!locationManager.isProviderEnabled("gps")) {
            locationManager = null;
        }
        this.locationManager = locationManager;
        // Creates the location listener on first use
        final class ListenerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public ListenerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new LocationManagerListener(LocationMotionTracker.this);
            }
        }
        ListenerFactory listenerFactory = new ListenerFactory();
        // Kotlin's lazy defaults to synchronized creation, so concurrent first reads still build
        // only one listener.
        this.listener$delegate = kotlin.LazyKt.lazy(listenerFactory);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void start() {
        // A second start while started is ignored, so updates are not requested twice.
        if (started) {
            return;
        }
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.MotionTrackerWithLocationManager$start$1", f = "MotionTrackerWithLocationManager.kt", l = {}, m = "invokeSuspend")
        final class StartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public StartCoroutine(kotlin.coroutines.Continuation<? super StartCoroutine> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((StartCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StartCoroutine((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                kotlin.ResultKt.throwOnFailure(obj);
                LocationMotionTracker tracker = LocationMotionTracker.this;
                LocationManager manager = tracker.locationManager;
                if (manager != null) {
                    // A minimum time of 0 ms and a minimum distance of 0 m ask for every GPS fix
                    // the provider delivers.
                    manager.requestLocationUpdates("gps", 0L, 0.0F, (LocationListener) tracker.listener$delegate.getValue());
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        StartCoroutine startCoroutine = new StartCoroutine(null);
        // started is set before the launch, so a stop called right after start sees it and
        // launches its remove job after this request job.
        started = true;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, startCoroutine);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void stop() {
        // stop without a prior start does nothing.
        if (!started) {
            return;
        }
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.MotionTrackerWithLocationManager$stop$1", f = "MotionTrackerWithLocationManager.kt", l = {}, m = "invokeSuspend")
        final class StopCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public StopCoroutine(kotlin.coroutines.Continuation<? super StopCoroutine> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((StopCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StopCoroutine((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                kotlin.ResultKt.throwOnFailure(obj);
                LocationMotionTracker tracker = LocationMotionTracker.this;
                LocationManager manager = tracker.locationManager;
                if (manager != null) {
                    manager.removeUpdates((LocationListener) tracker.listener$delegate.getValue());
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        StopCoroutine stopCoroutine = new StopCoroutine(null);
        // Clearing started before the job runs lets start be called again at once. Its request job
        // is then launched after this remove job.
        started = false;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, stopCoroutine);
    }
}

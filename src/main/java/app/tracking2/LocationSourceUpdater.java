/*
 * Applies a new location data source choice to a TrackingLocationProvider, whose constructor feeds
 * each value of the source preference flow into this lambda. create copies the lambda and stores
 * the emitted source in L$0, and invoke runs that copy. invokeSuspend then tears down the
 * provider's current source and records the new one as pendingSource. It restarts the source only
 * while the provider is active.
 */
package app.tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;

import app.valtarix.RaldetorLocationDataSource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.tracks.TrackingLocationProvider$2", f = "TrackingLocationProvider.kt", l = {}, m = "invokeSuspend")
public final class LocationSourceUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    // Provider whose currentSource, pendingSource and active flag this lambda reads and writes.
    public final TrackingLocationProvider owner;

    // Source value this copy handles, set by create.
    public Object L$0;

    public LocationSourceUpdater(final TrackingLocationProvider object,
                                 final Continuation<? super LocationSourceUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.owner = object;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        return ((LocationSourceUpdater) (Object) this.create((LocationDataSource) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object object, final Continuation<?> continuation) {
        // A new instance for each emission keeps each value's L$0 apart from the template lambda.
        final LocationSourceUpdater locationSourceUpdater = new LocationSourceUpdater(this.owner, (Continuation) continuation);
        locationSourceUpdater.L$0 = object;
        return (Continuation<Unit>) (Continuation) locationSourceUpdater;
    }

    // Never suspends. A raldetor source is stopped; any other source is only detached. The new
    // value may be null, and then startLocationSource builds a default source.
    @Override
    public final Object invokeSuspend(final Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        final LocationDataSource locationDataSource = (LocationDataSource) this.L$0;
        TrackingLocationProvider locationProvider = this.owner;
        LocationDataSource currentSource = locationProvider.currentSource;
        if (currentSource != null) {
            RaldetorLocationDataSource gtSource = currentSource instanceof RaldetorLocationDataSource ? (RaldetorLocationDataSource) currentSource : null;
            if (gtSource != null) {
                gtSource.stopAsync();
            }
            // The listener is removed before currentSource is cleared, so the outgoing source no
            // longer delivers updates to the provider.
            currentSource.removeLocationChangedListener(locationProvider.locationListener);
            locationProvider.currentSource = null;
        }
        locationProvider.pendingSource = locationDataSource;
        // While the provider is inactive, the new source is only stored and takes effect when
        // startLocationSource next runs.
        if (locationProvider.active) {
            locationProvider.startLocationSource();
        }
        return Unit.INSTANCE;
    }
}

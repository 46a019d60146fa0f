/*
 * Owns the location data source used for tracking and its listener. The constructor starts two
 * collectors in the given scope. One runs TrackingLocationCoroutine on each getTrackingEnabled
 * value, and the other, LocationSourceUpdater, swaps the source when the source preference
 * changes. startLocationSource attaches locationListener to the chosen source and starts it.
 */
package app.tracking2;

import android.content.Context;

import com.esri.arcgisruntime.location.AndroidLocationDataSource;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;

import app.valtarix.RaldetorLocationDataSource;
import app.location.LocationChangeListener;
import app.util.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class TrackingLocationProvider {

    public final Context context;
    public final CoroutineScope scope;
    public final UserTrackingSettings preferences;
    public final MotionTracker provider;

    /**
     * Shared flow with no replay and no buffer, so an emitter suspends until every subscriber has
     * taken the value; events exposes this same object.
     */
    public final MutableSharedFlow eventFlow;

    public final MutableSharedFlow events;

    /**
     * Source currently attached to locationListener, or null when none is attached.
     */
    public LocationDataSource currentSource;

    /**
     * Source chosen through the preference, or null to let startLocationSource pick a default.
     */
    public LocationDataSource pendingSource;

    public LocationDataSource.Location lastLocation;

    public FloorFacility floorFacility;

    /**
     * LocationSourceUpdater reads this to decide whether to start a new source at once.
     */
    public boolean active;

    public final LocationChangeListener locationListener;

    public TrackingLocationProvider(Context context, CoroutineScope scope, UserTrackingSettings preferences, MotionTracker provider) {
        super();
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.provider = provider;
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = this.eventFlow;
        this.locationListener = new LocationChangeListener(this, 2);
        FlowKt.launchIn(FlowKt.onEach(preferences.getTrackingEnabled(), new TrackingLocationCoroutine(this, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(preferences.getLocationDataSource(), new LocationSourceUpdater(this, null)), scope);
    }

    /**
     * Uses the pending source if set. Otherwise it uses a raldetor source when paused with Play
     * Services available, and the Android source in all other cases. pendingSource is not cleared,
     * so later starts reuse it.
     */
    public final void startLocationSource() {
        LocationDataSource dataSource = this.pendingSource;
        if (dataSource == null) {
            boolean useRaldetorSource = (Boolean) this.preferences.getTrackingPaused().getValue()
                    && AppUtils.isPlayServicesAvailable(this.context);

            if (useRaldetorSource) {
                dataSource = new RaldetorLocationDataSource(scope, provider);
            } else {
                dataSource = new AndroidLocationDataSource(this.context);
            }
        }
        // The listener is attached before startAsync. A source that is already STARTED, as a
        // reused pendingSource can be, is not started again.
        dataSource.addLocationChangedListener(this.locationListener);
        this.currentSource = dataSource;
        if (dataSource.getStatus() != LocationDataSource.Status.STARTED) {
            dataSource.startAsync();
        }
    }

}

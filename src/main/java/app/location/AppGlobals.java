/*
 * Holds the app's process-wide location state as static LiveData values and lazily built objects.
 * The session, a LocationProviderManager, is built by SessionFactory the first time getSession()
 * is called. positionFlow, satelliteFlow and statusFlow all read from that session, so touching
 * any of them first builds it. locationDataSource is a started LocationProviderDataSource with
 * three collectors attached. isLocationAvailable is derived from state through a mediator set up
 * in the static block. Kotlin's lazy caches the first result, so through these Lazy fields each
 * factory's work normally happens once per process.
 */
package app.location;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.dispatch.LiveDataObserver;

import com.esri.arcgisruntime.location.IndoorsLocationDataSource;
import com.esri.arcgisruntime.location.LocationDataSource;

/**
 * Process-wide location state. applicationContext, applicationScope, requireActivity and
 * startWelvavexLoginActivity must be assigned before any factory below runs, because each factory
 * reads them when building its value.
 */
public final class AppGlobals {
    /**
     * Read-only view of accuracyLiveData; the static block assigns it the same object, so writing
     * accuracyLiveData updates observers of accuracy.
     */
    public static final MutableLiveData accuracy;
    public static final MutableLiveData<LocationProvider.SatelliteCount> accuracyLiveData = new MutableLiveData<>(null);
    public static kotlin.jvm.functions.Function0<? extends androidx.appcompat.app.AppCompatActivity> requireActivity;
    public static Context applicationContext;
    public static kotlinx.coroutines.CoroutineScope applicationScope;
    /**
     * Same object as flagLiveData once the static block has run.
     */
    public static final MutableLiveData flag;
    public static final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>(Boolean.FALSE);
    public static final MediatorLiveData<Boolean> isLocationAvailable;
    /**
     * Nothing is built until getLocationDataSource() or getAutoPanModeListener() first reads the
     * value.
     */
    public static final kotlin.Lazy locationDataSource = kotlin.LazyKt.lazy(DataSourceFactory.instance);
    public static final kotlin.Lazy positionFlow = kotlin.LazyKt.lazy(PositionFlowProvider.instance);
    public static final MutableLiveData<LocationSample> mutableState = new MutableLiveData<>(null);
    public static final kotlin.Lazy satelliteFlow = kotlin.LazyKt.lazy(SatelliteFlowProvider.instance);
    /**
     * Read by getSession(), and indirectly by every flow provider below, so the first of these to
     * run decides when the session is created.
     */
    public static final kotlin.Lazy session = kotlin.LazyKt.lazy(SessionFactory.instance);
    public static final kotlin.Lazy statusFlow = kotlin.LazyKt.lazy(StatusFlowProvider.instance);
    /**
     * Alias of mutableState, assigned in the static block and observed by the isLocationAvailable
     * mediator.
     */
    public static final MutableLiveData<LocationSample> state;
    /**
     * Passed unchanged into LocationProviderManager when the session is built.
     */
    public static kotlin.jvm.functions.Function1<? super Intent, kotlin.Unit> startWelvavexLoginActivity;

    /**
     * Builds the data source, starts it, and launches three collectors in the application scope.
     * Each call to invoke() creates a new data source and a new set of collectors.
     */
    public static final class DataSourceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final DataSourceFactory instance = new DataSourceFactory();

        public DataSourceFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            kotlinx.coroutines.CoroutineScope scope = AppGlobals.getApplicationScope();
            LocationProviderDataSource locationProviderDataSource = new LocationProviderDataSource(AppGlobals.applicationContext, scope);
            locationProviderDataSource.startAsync();
            // Each collector gets the same data source and runs in the application scope, so it
            // lives as long as that scope rather than any screen.
            new LocationDataSourceCollector(locationProviderDataSource).launchIn(AppGlobals.getApplicationScope());
            new DataSourceStateCollector(locationProviderDataSource).launchIn(AppGlobals.getApplicationScope());
            new LocationSettingCollector(locationProviderDataSource).launchIn(AppGlobals.getApplicationScope());
            // Kotlin's lazy caches this object as the value of locationDataSource.
            return locationProviderDataSource;
        }
    }

    public static final class PositionFlowProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final PositionFlowProvider instance = new PositionFlowProvider();

        public PositionFlowProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Reading getSession() here builds the session if it does not exist yet. A
            // ProviderStateCollector is launched on the connection state flow every time invoke() runs.
            kotlinx.coroutines.flow.StateFlow connectionState = AppGlobals.getSession().connectionState;
            new ProviderStateCollector(connectionState).launchIn(AppGlobals.getApplicationScope());
            return connectionState;
        }
    }

    public static final class SatelliteFlowProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final SatelliteFlowProvider instance = new SatelliteFlowProvider();

        public SatelliteFlowProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Calling getSession() here builds the session if no other access has done so yet.
            return AppGlobals.getSession().satellites;
        }
    }

    public static final class SessionFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final SessionFactory instance = new SessionFactory();

        public SessionFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The three globals are read at this moment; if they have not been assigned yet, the
            // manager receives null for them.
            LocationProviderManager locationProviderManager = new LocationProviderManager(AppGlobals.requireActivity, AppGlobals.getApplicationScope(), AppGlobals.startWelvavexLoginActivity);
            // The collector is launched once for each manager built, and the lazy ensures that is
            // normally once.
            new ProviderManagerCollector(locationProviderManager).launchIn(AppGlobals.getApplicationScope());
            return locationProviderManager;
        }
    }

    public static final class StatusFlowProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final StatusFlowProvider instance = new StatusFlowProvider();

        public StatusFlowProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Like the other flow providers, this reads through getSession() and so can trigger
            // the session's creation.
            return AppGlobals.getSession().status;
        }
    }

    static {
        // Java runs static initializers in source order, so the fields declared above with
        // initializers already hold their objects here and the aliases never capture null.
        state = mutableState;
        flag = flagLiveData;
        accuracy = accuracyLiveData;
        MediatorLiveData<Boolean> mediator = new MediatorLiveData<>();
        // MediatorLiveData only observes its sources while it has active observers, so
        // isLocationAvailable recomputes from state only while someone is observing it.
        mediator.addSource(state, new LiveDataObserver(mediator, 17));
        isLocationAvailable = mediator;
    }

    public static final kotlinx.coroutines.CoroutineScope getApplicationScope() {
        return applicationScope;
    }

    public static final LocationProviderDataSource getLocationDataSource() {
        // The cast matches what DataSourceFactory returns; the first call builds and starts the
        // source and launches its collectors.
        return (LocationProviderDataSource) locationDataSource.getValue();
    }

    /** The shared location data source, which follows the map's auto-pan mode changes. */
    public static final com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanModeChangedListener getAutoPanModeListener() {
        // Returns the shared data source itself as the listener, so this call can also trigger its
        // creation.
        return getLocationDataSource();
    }

    public static final LocationProviderManager getSession() {
        return (LocationProviderManager) session.getValue();
    }

    public static final boolean isIndoorsSourceActive() {
        // Reading the session builds it on first use.
        LocationProvider currentProvider = getSession().getCurrentProvider();
        LocationDataSource currentDataSource = null;
        // Any provider that is not a LocationSourceProvider yields null here, and the method then
        // returns false.
        LocationSourceProvider locationSourceProvider = currentProvider instanceof LocationSourceProvider ? (LocationSourceProvider) currentProvider : null;
        if (locationSourceProvider != null) {
            kotlinx.coroutines.flow.StateFlow dataSourceFlow = locationSourceProvider.dataSourceFlow;
            if (dataSourceFlow != null) {
                currentDataSource = (LocationDataSource) dataSourceFlow.getValue();
            }
        }
        // instanceof is false for null, so a missing flow or a null current data source also gives
        // false.
        return currentDataSource instanceof IndoorsLocationDataSource;
    }

    public static final Object fetchSession(kotlin.coroutines.Continuation continuation) {
        // Follows Kotlin's suspend calling convention: the Object returned is either the result of
        // start or the suspension marker, passed through unchanged.
        return getSession().start(continuation);
    }
}

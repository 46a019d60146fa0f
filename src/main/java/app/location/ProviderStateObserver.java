/*
 * Reacts to each change of the manager's active provider by tearing down the old provider's
 * collectors and starting new ones. afterChange runs after the property is assigned. It stops the
 * old provider and cancels its collection jobs. It then points the manager's data source at the
 * new provider and launches the new collectors in the manager's dispatcher scope.
 */
package app.location;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ProviderStateObserver extends kotlin.properties.ObservableProperty<LocationProvider> {
    public final LocationProviderManager manager;

    public ProviderStateObserver(LocationProvider initialValue, LocationProviderManager locationManager) {
        super(initialValue);
        this.manager = locationManager;
    }

    @Override
    protected final void afterChange(kotlin.reflect.KProperty<?> property, LocationProvider oldValue, LocationProvider newValue) {
        // Equality is by equals, so reassigning an equal provider restarts nothing.
        if (Objects.equals(oldValue, newValue)) {
            return;
        }

        LocationProviderManager manager = this.manager;

        // Runs only when there was a previous provider, and leaves both job fields null.
        if (oldValue != null) {
            // [Stop old provider and cancel its jobs]
            oldValue.stop();
            Job stateJob = manager.stateCollectJob;
            if (stateJob != null) {
                stateJob.cancel((java.util.concurrent.CancellationException) null);
            }

            manager.stateCollectJob = null;
            Job sourceJob = manager.sourceCollectJob;
            if (sourceJob != null) {
                sourceJob.cancel((java.util.concurrent.CancellationException) null);
            }

            manager.sourceCollectJob = null;
        }

        // The pending job is cancelled even when the old value was null, but the field is replaced
        // only when the new provider implements AlertActions.
        Job pendingJob = manager.pendingProvider;
        if (pendingJob != null) {
            pendingJob.cancel((java.util.concurrent.CancellationException) null);
        }

        // Also runs when the new value is null.
        LocationProviderManager.updateDataSource(newValue, manager);

        AlertActions alertActions = newValue instanceof AlertActions ? (AlertActions) newValue : null;

        CoroutineScope scope = manager.dispatcher;

        if (alertActions != null) {
            manager.pendingProvider = new OverrideLocationCollector(newValue, manager).launchIn(scope);
        }

        if (newValue != null) {
            // The jobs from these two launches are not stored here.
            new ProviderFlowCollector(manager, newValue).launchIn(scope);
            new LocationForwarder(newValue, manager).launchIn(scope);
        }
    }
}

package app.location;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ProviderStateObserver extends be.a_2<LocationProvider> {
    public final LocationProviderManager manager;

    public ProviderStateObserver(LocationProvider initialValue, LocationProviderManager locationManager) {
        super(initialValue);
        this.manager = locationManager;
    }

    @Override
    public final void a(Object oldProvider, Object newProvider, kotlin.reflect.KProperty property) {
        LocationProvider newValue = (LocationProvider) newProvider;
        LocationProvider oldValue = (LocationProvider) oldProvider;
        if (Objects.equals(oldValue, newValue)) {
            return;
        }

        LocationProviderManager manager = this.manager;

        // The old provider is stopped and both collection jobs are cancelled and cleared before
        // the new provider is wired, so nothing from the old provider keeps feeding the manager.
        if (oldValue != null) {
            // [Stop old provider and cancel its jobs]
            oldValue.stop();
            kotlinx.coroutines.g1_2 stateJob = manager.stateCollectJob;
            if (stateJob != null) {
                stateJob.a(null);
            }

            manager.stateCollectJob = null;
            kotlinx.coroutines.g1_2 sourceJob = manager.sourceCollectJob;
            if (sourceJob != null) {
                sourceJob.a(null);
            }

            manager.sourceCollectJob = null;
        }

        // Cancelled on every change, including a change to null. It is reassigned only when the
        // new provider implements AlertActions.
        Job pendingJob = manager.pendingProvider;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }

        // Runs even when newValue is null.
        LocationProviderManager.updateDataSource(newValue, manager);

        AlertActions alertActions = newValue instanceof AlertActions ? (AlertActions) newValue : null;

        CoroutineScope scope = manager.dispatcher;

        if (alertActions != null) {
            manager.pendingProvider = aa.j_2.k(
                scope, null, null, new OverrideLocationCollector(newValue, manager, null), 3
            );
        }

        // A null provider gets no collectors.
        if (newValue != null) {
            aa.j_2.k(scope, kotlinx.coroutines.Dispatchers.getDefault(), null, new ProviderFlowCollector(newValue, manager, null), 2);
            aa.j_2.k(scope, null, null, new LocationForwarder(newValue, manager, null), 3);
        }
    }
}

/*
 * A Function0 that returns the default view model creation extras of the activity hosting the
 * simulated IPS device detail fragment.
 */
package app.profile;

import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment;

/**
 * Runs the requireActivity().getDefaultViewModelCreationExtras() chain again on every invoke() call; nothing is cached.
 */
public final class SimulatedDeviceProfileStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public SimulatedDeviceProfileStoreSupplier(SimulatedIpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so invoke
        // must only run while it is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

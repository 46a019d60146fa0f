/*
 * A Function0 that returns the default view model creation extras of the activity hosting the GPX
 * simulated device detail fragment.
 */
package app.profile;

import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;

/**
 * Runs the requireActivity().getDefaultViewModelCreationExtras() chain again on every invoke() call; nothing is cached.
 */
public final class GpxSimulatedProfileStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public GpxSimulatedProfileStoreSupplier(GpxSimulatedGpsDeviceDetailFragment details) {
        super(0);
        this.fragment = details;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while it is.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

package app.profile;


import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment;

/**
 * Calls requireViewModelStore on every invoke() call; the returned store is not cached here.
 */
public final class SimulatedDeviceStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public SimulatedDeviceStoreSupplier(SimulatedIpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}

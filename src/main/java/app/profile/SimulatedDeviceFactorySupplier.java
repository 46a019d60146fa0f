package app.profile;


import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment;

/**
 * Calls requireDefaultFactory on every invoke() call; the factory is not cached here.
 */
public final class SimulatedDeviceFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public SimulatedDeviceFactorySupplier(SimulatedIpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

package app.profile;

import app.viewmodel.ViewModelFactoryHelper;

import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment;

/**
 * Calls requireDefaultFactory on every s() call; the factory is not cached here.
 */
public final class SimulatedDeviceFactorySupplier extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public SimulatedDeviceFactorySupplier(SimulatedIpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        return ViewModelFactoryHelper.requireDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

package app.profile;


import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;

/**
 * Calls requireViewModelStore on every invoke() call; the returned store is not cached here.
 */
public final class GpxSimulatedDeviceStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public GpxSimulatedDeviceStoreSupplier(GpxSimulatedGpsDeviceDetailFragment details) {
        super(0);
        this.fragment = details;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}

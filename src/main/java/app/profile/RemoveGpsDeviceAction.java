package app.profile;

import com.esri.agsutilities.locationsettings.GpsDevice;

/**
 * Runs when the remove entry of a device's popup menu is chosen: the device leaves the user's
 * list of GPS devices.
 */
public final class RemoveGpsDeviceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GpsDeviceListViewModel viewModel;
    public final GpsDevice device;

    public RemoveGpsDeviceAction(GpsDeviceListViewModel viewModel, GpsDevice device) {
        super(0);
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        this.viewModel.settings.removeGpsDevice(this.device);
        return kotlin.Unit.INSTANCE;
    }
}
